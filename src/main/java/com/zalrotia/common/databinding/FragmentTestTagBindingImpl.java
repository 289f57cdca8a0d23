/*
 * Binds a layout whose root is itself a parent field, rootLayout in slot 0, plus one id'd TextView
 * in slot 1. The constructor maps two slots, clears the root's tag and invalidates.
 * executeBindings only clears the dirty flag, because no data is bound.
 */
package com.zalrotia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.freehappy.R;

public class FragmentTestTagBindingImpl extends FragmentTestTagBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1; slot 0 is the root, which is passed up as rootLayout.
        sViewsWithIds.put(R.id.tvTabName, 1);
    }
    public long mDirtyFlags = -1L;

    public FragmentTestTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentTestTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The root is already held in rootLayout, so no separate mboundView0 field is kept. Its
        // tag is cleared once mapping has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is updated, so the pass only resets the flag that hasPendingBindings checks.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
