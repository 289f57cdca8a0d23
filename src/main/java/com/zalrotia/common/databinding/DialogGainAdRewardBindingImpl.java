/*
 * Maps an ad-reward dialog layout onto DialogGainAdRewardBinding. mapBindings fills five slots,
 * with the root at 0 and the four ids at 1 to 4. The root goes into the parent's rootLayout, so
 * this subclass declares no view fields. A dirty bit set by invalidateAll and cleared by
 * executeBindings is the only binding state.
 */
package com.zalrotia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public class DialogGainAdRewardBindingImpl extends DialogGainAdRewardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root has no entry here, because mapBindings places it at slot 0 by itself.
        sViewsWithIds.put(R.id.adRewardMain, 1);
        sViewsWithIds.put(R.id.cusProbar, 2);
        sViewsWithIds.put(R.id.viewPlace, 3);
        sViewsWithIds.put(R.id.cfaCoins, 4);
    }

    public DialogGainAdRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogGainAdRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as the parent's second argument, rootLayout. adRewardMain is
        // slot 1, cfaCoins 4, cusProbar 2 and viewPlace 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zalrotia.common.view.CoinsFlyAnimationView) bindings[4]
            , (com.zalrotia.common.view.CusProgressBar) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Relies on the parent constructor having already stored slot 0 in rootLayout, so this
        // dereference comes after super.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Starts a frame-scheduled rebind, and hasPendingBindings stays true until then.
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
        // The only effect is clearing the pending bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
