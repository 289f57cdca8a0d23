/*
 * Maps the inflated history list layout into the four view fields of its parent binding; it binds
 * no data. The constructor fills a 5-slot array from sViewsWithIds and passes slots 1 to 4 up. It
 * keeps slot 0 as the root ConstraintLayout and calls invalidateAll to schedule a rebind.
 * executeBindings only clears mDirtyFlags, so a rebind just ends the pending state that
 * hasPendingBindings reports.
 */
package com.zalrotia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.freehappy.R;

public class FragmentHistoryListBindingImpl extends FragmentHistoryListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids take slots 1 to 4 because slot 0 is kept for the root view.
        sViewsWithIds.put(R.id.rcv, 1);
        sViewsWithIds.put(R.id.clEmpty, 2);
        sViewsWithIds.put(R.id.ve, 3);
        sViewsWithIds.put(R.id.btnEmpty, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1 sets all bits, so a rebind counts as pending from the moment the object exists.
     */
    public long mDirtyFlags = -1L;

    public FragmentHistoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 plus the four ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentHistoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first binding pass pending; here that pass only clears the flag.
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
        // The local field count is 0, so no observable field is registered and no change ever
        // arrives here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is applied, so clearing the flag is the whole pass. It uses the same lock as
            // invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
