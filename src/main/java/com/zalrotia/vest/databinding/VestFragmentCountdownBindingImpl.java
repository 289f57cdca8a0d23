/*
 * Binds a seven-view layout. sViewsWithIds places four views in slots 3 to 6, and the tagged root
 * and the two titles fill slots 0 to 2. The constructor forwards all seven to the base class, then
 * calls invalidateAll, which sets bit 0 of mDirtyFlags and requests a rebind. The resulting
 * executeBindings applies setStatueBarMarginTop to tvTitle and tvSubtitle once and clears the
 * flags.
 */
package com.zalrotia.vest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvozo.base.XThemeBaseBindingAdapterKt;
import com.cyvozo.component.view.MediumBoldTextView;

public class VestFragmentCountdownBindingImpl extends VestFragmentCountdownBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalrotia.vest.R.id.nestSc, 3);
        sViewsWithIds.put(com.zalrotia.vest.R.id.rvCountdown, 4);
        sViewsWithIds.put(com.zalrotia.vest.R.id.llAddDjs, 5);
        sViewsWithIds.put(com.zalrotia.vest.R.id.adContainer, 6);
    }

    public VestFragmentCountdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots, since adContainer at 6 is the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public VestFragmentCountdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: adContainer is slot 6 but the first argument, so
        // the id table and these casts must change together.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (LinearLayoutCompat) bindings[5]
            , (NestedScrollView) bindings[3]
            , (RecyclerView) bindings[4]
            , (MediumBoldTextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Only views located by tag have their tags cleared; the id-mapped views are left
        // unchanged.
        this.clRoot.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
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
            // Snapshotting and resetting under the lock means a concurrent invalidateAll lands
            // either before the copy or as a fresh pending bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both titles get the same call with true. With flags of 0x1 this block runs, and on any
        // later pass without invalidateAll it does not.
        if ((dirtyFlags & 0x1L) != 0) {
            XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.tvTitle, true);
            XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.tvSubtitle, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
