/*
 * Binds an inflated layout's views to typed fields and applies fixed styling to some of them.
 * mapBindings fills a 13-slot array from the view tree. Slots 0 to 5 are found by binding tag and
 * slots 6 to 12 by the ids in sViewsWithIds. The second constructor casts each slot into the
 * superclass fields and then calls invalidateAll. mDirtyFlags is the state the methods share,
 * guarded by synchronized(this): invalidateAll sets bit 0, requestRebind later runs
 * executeBindings, and executeBindings clears the flags.
 */
package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.vest.R;

public class VestActivityStartFocusBindingImpl extends VestActivityStartFocusBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, vBack lands in slot 6
        // and adContainer in slot 12, so the highest slot is 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vBack, 6);
        sViewsWithIds.put(R.id.clCenter, 7);
        sViewsWithIds.put(R.id.tvTime, 8);
        sViewsWithIds.put(R.id.vResultIcon, 9);
        sViewsWithIds.put(R.id.tvResultTips, 10);
        sViewsWithIds.put(R.id.groupResult, 11);
        sViewsWithIds.put(R.id.adContainer, 12);
    }

    public VestActivityStartFocusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the highest slot index, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public VestActivityStartFocusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, then the views in the superclass parameter order. Each
        // cast must match the view actually found at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            );
        // These six views were located by binding tag, so their tags are cleared once mapping is
        // done. Views found by id are not touched.
        this.layoutRoot.setTag(null);
        this.layoutTop.setTag(null);
        this.tvLabelPrimary.setTag(null);
        this.tvLabelSecondary.setTag(null);
        this.tvLabelTertiary.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the styling in executeBindings runs on the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, and executeBindings tests only that bit.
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
        // Returns true for any id and stores nothing, so no variable feeds executeBindings.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. An invalidateAll that arrives while the
        // bindings run sets bit 0 again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                    // Every adapter call passes the constant true, so a repeated pass after
                    // invalidateAll gives the same result.
                    com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.layoutTop, true);
                    com.cyvozo.base.XThemeBaseBindingAdapterKt.setFakeBoldText(this.tvLabelPrimary, true);
                    com.cyvozo.base.XThemeBaseBindingAdapterKt.setFakeBoldText(this.tvLabelSecondary, true);
                    com.cyvozo.base.XThemeBaseBindingAdapterKt.setFakeBoldText(this.tvLabelTertiary, true);
                    com.cyvozo.base.XThemeBaseBindingAdapterKt.setFakeBoldText(this.tvTitle, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
