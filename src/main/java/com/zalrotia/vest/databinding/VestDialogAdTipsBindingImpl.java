/*
 * Binds the ad tips dialog layout. mapBindings builds a six-slot array: the LinearLayoutCompat
 * root takes slot 0 from its tag, and the other five views take slots 1 to 5 from their ids. The
 * constructor passes those five to the superclass in its parameter order, keeps the root here and
 * starts a first pass. No adapter calls take place, so executeBindings only clears the dirty
 * flags.
 */
package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.vest.R;

public class VestDialogAdTipsBindingImpl extends VestDialogAdTipsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clDialogMain, 1);
        // The view with id icon lands in slot 2 and becomes ivIcon. Because the id and the field
        // name differ, a search for one will not find the other.
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.btnOpen, 4);
        sViewsWithIds.put(R.id.btnClose, 5);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public VestDialogAdTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public VestDialogAdTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the order 5, 4, 1, 2, 3, matching the parameters btnClose, btnOpen,
        // clDialogMain, ivIcon and tvTitle.
        super(bindingComponent, root, 0
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[5]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[3]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones initial value with the single bit. Both values are
                // non-zero, so hasPendingBindings reports true until executeBindings runs.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
