/*
 * Binds the reward result dialog with a progress section and styles it on each full bind.
 * mapBindings fills a 20-slot array: slots 0 to 4 hold views the layout tags itself (root,
 * pagView, tvRmbValue, tvRewardValue, tvTxTarget), and slots 5 to 19 hold the ID-mapped views from
 * the static table. The constructor passes all 20 views to the parent, clears tags on the tagged
 * ones and schedules a bind. executeBindings clears the flags and, when bit 0x1 is set, loads a
 * PAG asset and styles three value texts.
 */
package com.zalrotia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public class DialogRedCoinsRewardResultBindingImpl extends DialogRedCoinsRewardResultBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 5 because 0 to 4 are taken by the layout's tagged views.
        sViewsWithIds.put(R.id.dialogMain, 5);
        sViewsWithIds.put(R.id.vTitle, 6);
        sViewsWithIds.put(R.id.clMianRedPack, 7);
        sViewsWithIds.put(R.id.vRmb, 8);
        sViewsWithIds.put(R.id.tvRmbUnit, 9);
        sViewsWithIds.put(R.id.clCoin, 10);
        sViewsWithIds.put(R.id.vCoin, 11);
        sViewsWithIds.put(R.id.tvCoinUnit, 12);
        sViewsWithIds.put(R.id.clBottom, 13);
        sViewsWithIds.put(R.id.cusProbar, 14);
        sViewsWithIds.put(R.id.tvProBar, 15);
        sViewsWithIds.put(R.id.tvProBar1, 16);
        sViewsWithIds.put(R.id.tvTxTargetUnit, 17);
        sViewsWithIds.put(R.id.cfaRmb, 18);
        sViewsWithIds.put(R.id.cfaCoins, 19);
    }

    public DialogRedCoinsRewardResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots, from 0 to the highest mapped slot, 19 for cfaCoins.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public DialogRedCoinsRewardResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. For example, tvRewardValue comes from tagged
        // slot 3 and tvTxTargetUnit from mapped slot 17.
        super(bindingComponent, root, 0
            , (com.zalrotia.common.view.CoinsFlyAnimationView) bindings[19]
            , (com.zalrotia.common.view.CoinsFlyAnimationView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (com.zalrotia.common.view.CusProgressBar) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (org.libpag.PAGView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[12]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[15]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            );
        // Clears tags on exactly the five tagged views (slots 0 to 4). Four of them are used by
        // executeBindings, and the fifth is the root.
        this.rootLayout.setTag(null);
        this.pagView.setTag(null);
        this.tvRewardValue.setTag(null);
        this.tvRmbValue.setTag(null);
        this.tvTxTarget.setTag(null);
        setRootTag(root);
        // Called after the parent has set every field that executeBindings reads.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit that gates the styling block.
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
        // No variables are declared, so any id returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are captured and zeroed under the lock, and the view work runs outside it. A
        // concurrent invalidateAll is therefore picked up by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first bind and after every invalidateAll, because nothing else sets bits.
        if ((dirtyFlags & 0x1L) != 0) {
            // Loads pag/single_flower.pag from the assets into pagView.
            com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.pagView, "pag/single_flower.pag", true, 1, 1, false);
            // tvRewardValue, tvRmbValue and tvTxTarget are each passed with true to
            // setDINProTextView.
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setDINProTextView(this.tvRewardValue, true);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setDINProTextView(this.tvRmbValue, true);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setDINProTextView(this.tvTxTarget, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
