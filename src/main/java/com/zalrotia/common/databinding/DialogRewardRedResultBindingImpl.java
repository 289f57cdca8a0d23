/*
 * Resolves the 15 binding slots of the red packet result layout, hands them to the superclass and
 * performs a setup pass. The static table maps ids to slots 4 to 14, and slots 0 to 3 are tagged
 * views. The constructor clears those four tags, ties the root to this binding and marks it dirty.
 * executeBindings, gated by bit 0x1 of mDirtyFlags, loads pag/red_pack_flower.pag into flowerPag
 * and calls setDINProTextView on amountText and cashText.
 */
package com.zalrotia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.freehappy.R;
import com.cyvozo.ext.PAGViewExtKt;

public class DialogRewardRedResultBindingImpl extends DialogRewardRedResultBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 14 fit the 15-slot array, and slots 0 to 3 are reserved for tagged views.
        sViewsWithIds.put(R.id.dialogMain, 4);
        sViewsWithIds.put(R.id.vTitle, 5);
        sViewsWithIds.put(R.id.clMianRedPack, 6);
        sViewsWithIds.put(R.id.clCoin, 7);
        sViewsWithIds.put(R.id.tvCoinUnit, 8);
        sViewsWithIds.put(R.id.clBottom, 9);
        sViewsWithIds.put(R.id.cusProbar, 10);
        sViewsWithIds.put(R.id.tvProBar, 11);
        sViewsWithIds.put(R.id.tvProBar1, 12);
        sViewsWithIds.put(R.id.tvTxTargetUnit, 13);
        sViewsWithIds.put(R.id.cfaCoins, 14);
    }

    /**
     * 15 is one more than the largest slot index, 14.
     */
    public DialogRewardRedResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass parameter order differs from slot order; for example, progressBar from slot
     * 10 comes before mainLayout from slot 4.
     */
    public DialogRewardRedResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalrotia.common.view.CoinsFlyAnimationView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (com.zalrotia.common.view.CusProgressBar) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (org.libpag.PAGView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[8]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[11]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[5]
            );
        // Four clears, one for each tagged slot 0 to 3: rootLayout, flowerPag, amountText and
        // cashText.
        this.rootLayout.setTag(null);
        this.flowerPag.setTag(null);
        this.amountText.setTag(null);
        this.cashText.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings through requestRebind.
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag, so setting it reruns the whole setup.
     */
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

    /**
     * There are no variables: any id is accepted and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are read and zeroed under the lock, and the views are touched after the lock is
     * released.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // The fifth argument here is 1, whereas every other loadPagFromAsset call in these
                // bindings passes -1. The remaining arguments match the starPag load.
                PAGViewExtKt.loadPagFromAsset(this.flowerPag, "pag/red_pack_flower.pag", true, 1, 1, false);
                com.cyvozo.base.XThemeBaseBindingAdapterKt.setDINProTextView(this.amountText, true);
                com.cyvozo.base.XThemeBaseBindingAdapterKt.setDINProTextView(this.cashText, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
