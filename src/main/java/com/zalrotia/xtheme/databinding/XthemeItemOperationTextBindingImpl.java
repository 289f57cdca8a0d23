/*
 * Fills in the operation text binding. The constructor walks the root view once through
 * mapBindings, which puts each view into an array slot: the root goes to slot 0 and the other
 * views take the slots set in sViewsWithIds. The slots are then cast to their types for the parent
 * constructor. The layout declares no variables and watches no fields, so mDirtyFlags only records
 * whether a rebind is pending. invalidateAll sets one bit and schedules a rebind, and
 * executeBindings clears the flags.
 */
package com.zalrotia.xtheme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public class XthemeItemOperationTextBindingImpl extends XthemeItemOperationTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; tvTitle maps to slot 1, so the
        // constructor casts bindings[1] to TextView for tvTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.llBottom, 3);
        sViewsWithIds.put(R.id.ivLeftBtn, 4);
        sViewsWithIds.put(R.id.ivRightBtn, 5);
    }
    // all bindings start out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XthemeItemOperationTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the length of the bindings array: the root in slot 0 plus the five mapped views
        // in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private XthemeItemOperationTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.cyvozo.component.view.CommonImageView) bindings[4]
            , (com.cyvozo.component.view.CommonImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that mapBindings read from the root, then setRootTag stores this binding
        // on the root view.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for every variable id and keeps nothing, because the layout declares
            // no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no watched fields, so every id falls through and no change is reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to push to the views; clearing the flags is the
            // whole rebind, and after it hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
