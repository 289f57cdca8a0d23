/*
 * Binds a layout of eight views. Six are located by id through sViewsWithIds and two, in slots 0
 * and 1, by the tags the constructor clears. All eight are handed to the base class in its
 * constructor order. The only expression runs on the first execution after invalidateAll, passing
 * clHintNonEmpty with true to setStatueBarMarginTop. Nothing reruns afterwards, because no
 * variables or observables are tracked.
 */
package com.zalrotia.vest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvozo.base.XThemeBaseBindingAdapterKt;

public class VestFragmenReviewContentHintTBindingImpl extends VestFragmenReviewContentHintTBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 2 through 7; slots 0 and 1 hold the two views whose tags are
        // cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalrotia.vest.R.id.tvFeeTime, 2);
        sViewsWithIds.put(com.zalrotia.vest.R.id.imgAddNew, 3);
        sViewsWithIds.put(com.zalrotia.vest.R.id.rvHintList, 4);
        sViewsWithIds.put(com.zalrotia.vest.R.id.clHintEmpty, 5);
        sViewsWithIds.put(com.zalrotia.vest.R.id.imgEm, 6);
        sViewsWithIds.put(com.zalrotia.vest.R.id.adContainer, 7);
    }

    public VestFragmenReviewContentHintTBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 is adContainer's slot, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public VestFragmenReviewContentHintTBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate these views, so no stale marker stays on
        // them.
        this.clHintNonEmpty.setTag(null);
        this.clRoot.setTag(null);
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
            // Copying and zeroing under the lock means an invalidateAll that races with this call
            // sets the bit again and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the flags are 0x1, and 0x1 & 0x1 = 1, so the call runs; on later
        // passes the flags are 0 and it is skipped.
        if ((dirtyFlags & 0x1L) != 0) {
            XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.clHintNonEmpty, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
