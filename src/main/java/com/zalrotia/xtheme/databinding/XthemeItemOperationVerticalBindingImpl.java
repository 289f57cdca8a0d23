/*
 * Fills in the vertical operation binding. mapBindings scans the root view into a three-slot
 * array, with the root in slot 0 and ivIcon and ivBtn in the slots set in sViewsWithIds. The root
 * is kept in a private field, and the two image views go to the parent constructor. No variables
 * or watched fields exist, so rebinding only sets and clears mDirtyFlags.
 */
package com.zalrotia.xtheme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public class XthemeItemOperationVerticalBindingImpl extends XthemeItemOperationVerticalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        // ivIcon goes to slot 1 and ivBtn to slot 2; the constructor below reads them back from
        // those slots.
        sViewsWithIds.put(R.id.ivBtn, 2);
    }
    /**
     * The parent exposes no field for the root layout, so this class keeps it privately.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // all bindings start out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XthemeItemOperationVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the root plus the two mapped image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private XthemeItemOperationVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes ivBtn before ivIcon, so slot 2 is passed first and slot 1 second.
        super(bindingComponent, root, 0
            , (com.cyvozo.component.view.CommonImageView) bindings[2]
            , (com.cyvozo.component.view.CommonImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id counts as set and no value is stored, since no variables are declared.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to apply to the views, so the rebind only clears the pending state.
            mDirtyFlags = 0;
        }
    }
}
