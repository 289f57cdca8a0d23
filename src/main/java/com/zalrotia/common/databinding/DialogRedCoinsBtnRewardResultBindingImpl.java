/*
 * Binds the reward result dialog layout and applies fixed styling on each full bind. mapBindings
 * fills a 24-slot array: slots 0 to 8 hold views the layout tags itself, and slots 9 to 23 hold
 * the views listed in the static table. The constructor passes 21 views to the parent, keeps three
 * title texts as extra fields, clears tags on the tagged views, and schedules a bind.
 * executeBindings snapshots and clears the dirty flags, and when bit 0x1 is set it styles the
 * titles and value texts and loads a PAG asset.
 */
package com.zalrotia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public class DialogRedCoinsBtnRewardResultBindingImpl extends DialogRedCoinsBtnRewardResultBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only untagged views with IDs are listed, using slots 9 to 23. Slots 1 to 8 come from the
        // layout's own tags.
        sViewsWithIds.put(R.id.dialogMain, 9);
        sViewsWithIds.put(R.id.lyTitle, 10);
        sViewsWithIds.put(R.id.vClose, 11);
        sViewsWithIds.put(R.id.clMianRedPack, 12);
        sViewsWithIds.put(R.id.vRmb, 13);
        sViewsWithIds.put(R.id.tvRmbUnit, 14);
        sViewsWithIds.put(R.id.clCoin, 15);
        sViewsWithIds.put(R.id.vCoin, 16);
        sViewsWithIds.put(R.id.tvCoinUnit, 17);
        sViewsWithIds.put(R.id.vTxjl, 18);
        sViewsWithIds.put(R.id.clBottom, 19);
        sViewsWithIds.put(R.id.tvBtn, 20);
        sViewsWithIds.put(R.id.tvBtn2, 21);
        sViewsWithIds.put(R.id.cfaRmb, 22);
        sViewsWithIds.put(R.id.cfaCoins, 23);
    }
    // views
    @NonNull
    public final android.widget.TextView tvTitleLeft;
    @NonNull
    public final android.widget.TextView tvTitleCenter;
    @NonNull
    public final android.widget.TextView tvTitleRight;

    public DialogRedCoinsBtnRewardResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots, from 0 to the highest mapped slot, 23 for cfaCoins.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public DialogRedCoinsBtnRewardResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast names the slot of the parent's matching parameter. For example, cfaCoins comes
        // from slot 23 and rootLayout from slot 0, so those two come from the table and the
        // layout's tags respectively.
        super(bindingComponent, root, 0
            , (com.zalrotia.common.view.CoinsFlyAnimationView) bindings[23]
            , (com.zalrotia.common.view.CoinsFlyAnimationView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (org.libpag.PAGView) bindings[1]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            );
        // rootLayout is inherited and was already set by the parent constructor, so its tag can be
        // cleared here.
        this.rootLayout.setTag(null);
        // Slots 2, 4 and 6 are tagged views not passed to the parent and are kept in this class's
        // own fields.
        this.tvTitleLeft = (android.widget.TextView) bindings[2];
        this.tvTitleLeft.setTag(null);
        this.tvTitleCenter = (android.widget.TextView) bindings[4];
        this.tvTitleCenter.setTag(null);
        this.tvTitleRight = (android.widget.TextView) bindings[6];
        this.tvTitleRight.setTag(null);
        // Clears the tags on the tagged views the parent holds: pagView (slot 1), tvRewardRmb (8),
        // tvRmbValue (7), tvCoinValue (3) and tvCoinAmount (5).
        this.pagView.setTag(null);
        this.tvRewardRmb.setTag(null);
        this.tvRmbValue.setTag(null);
        this.tvCoinValue.setTag(null);
        this.tvCoinAmount.setTag(null);
        // setRootTag links the root to this binding. invalidateAll comes after every field is
        // assigned, because executeBindings reads them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the one executeBindings tests, so this forces the styling block to
                // run again.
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
        // The layout has no variables, so true is returned for any id and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so change events never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset inside the lock and then applied outside it. An
        // invalidateAll that arrives during the view calls sets the bit again and triggers another
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first bind, from either the all-ones initial value or 0x1, and after any
        // later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // Passes each of the three title texts with true to setAliSansBoldText.
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setAliSansBoldText(this.tvTitleLeft, true);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setAliSansBoldText(this.tvTitleCenter, true);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setAliSansBoldText(this.tvTitleRight, true);
            // Loads pag/single_star.pag from the app assets into pagView on every full bind.
            com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.pagView, "pag/single_star.pag", true, 1, 1, false);
            // Passes the four value texts (tvRewardRmb, tvRmbValue, tvCoinValue, tvCoinAmount)
            // with true to setDINProTextView.
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setDINProTextView(this.tvRewardRmb, true);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setDINProTextView(this.tvRmbValue, true);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setDINProTextView(this.tvCoinValue, true);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setDINProTextView(this.tvCoinAmount, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
