/*
 * Wires a four-view layout to its base binding. mapBindings fills a four-slot array: refreshLayout
 * and rvAtlasInfo are found by id, and the root and titleView by tag. The constructor clears those
 * tags, records the root and calls invalidateAll, so the next executeBindings passes titleView
 * with true to setStatueBarMarginTop once. mDirtyFlags, guarded by the instance lock, is the only
 * state the methods share.
 */
package com.zalrotia.vest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvozo.base.XThemeBaseBindingAdapterKt;

public class VestFragmentAtlasInfoBindingImpl extends VestFragmentAtlasInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalrotia.vest.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.zalrotia.vest.R.id.rvAtlasInfo, 3);
    }

    public VestFragmentAtlasInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the ids fill 2 and 3, which leaves 0 and 1 for the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public VestFragmentAtlasInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: rootLayout is 0,
        // refreshLayout 2, rvAtlasInfo 3 and titleView 1.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (SmartRefreshLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock stops a concurrent
            // invalidateAll from being overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is the only flag ever set, so this runs once after each invalidateAll and never
        // otherwise.
        if ((dirtyFlags & 0x1L) != 0) {
            XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.titleView, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
