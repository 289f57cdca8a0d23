/*
 * Binds a layout with 55 mapped views to the fields of VestActivityToolboxDetailBinding.
 * mapBindings walks the view tree into a 55-slot array: slots 0 and 1 are found by binding tag,
 * and every other slot comes from the id table in sViewsWithIds. The second constructor casts each
 * slot into the superclass field order, clears the two tags and calls invalidateAll. The
 * dirty-flag methods then keep a single bit in mDirtyFlags under synchronized(this). When
 * executeBindings finds that bit set, it passes layoutTop to setStatueBarMarginTop.
 */
package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.vest.R;

public class VestActivityToolboxDetailBindingImpl extends VestActivityToolboxDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 54 are assigned here, one per id. Several ids differ from the field they
        // fill: imgTxBack feeds imgBack, clBMI feeds layoutBmi, txBMIf feeds txBmiLabel and
        // viewCenter1 feeds viewCenterBfp.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgTxBack, 2);
        sViewsWithIds.put(R.id.txBoxTitle, 3);
        sViewsWithIds.put(R.id.clBMI, 4);
        sViewsWithIds.put(R.id.txMbi, 5);
        sViewsWithIds.put(R.id.viewCenter, 6);
        sViewsWithIds.put(R.id.viewGrey, 7);
        sViewsWithIds.put(R.id.viewBlue, 8);
        sViewsWithIds.put(R.id.txPs, 9);
        sViewsWithIds.put(R.id.viewGreen, 10);
        sViewsWithIds.put(R.id.viewYellow, 11);
        sViewsWithIds.put(R.id.viewPink, 12);
        sViewsWithIds.put(R.id.txFp, 13);
        sViewsWithIds.put(R.id.txHeight, 14);
        sViewsWithIds.put(R.id.etHeight, 15);
        sViewsWithIds.put(R.id.txWeight, 16);
        sViewsWithIds.put(R.id.etWeight, 17);
        sViewsWithIds.put(R.id.txCompute, 18);
        sViewsWithIds.put(R.id.txClear, 19);
        sViewsWithIds.put(R.id.clBFP, 20);
        sViewsWithIds.put(R.id.txBfp, 21);
        sViewsWithIds.put(R.id.viewCenter1, 22);
        sViewsWithIds.put(R.id.viewGreyBfp, 23);
        sViewsWithIds.put(R.id.viewBlueBfp, 24);
        sViewsWithIds.put(R.id.txPsBfp, 25);
        sViewsWithIds.put(R.id.viewGreenBfp, 26);
        sViewsWithIds.put(R.id.viewPinkBfp, 27);
        sViewsWithIds.put(R.id.txFpBfp, 28);
        sViewsWithIds.put(R.id.txBMIf, 29);
        sViewsWithIds.put(R.id.etBMI, 30);
        sViewsWithIds.put(R.id.txAge, 31);
        sViewsWithIds.put(R.id.etAge, 32);
        sViewsWithIds.put(R.id.txSex, 33);
        sViewsWithIds.put(R.id.txSexGirl, 34);
        sViewsWithIds.put(R.id.txSexBoy, 35);
        sViewsWithIds.put(R.id.txComputeBfp, 36);
        sViewsWithIds.put(R.id.txClearBfp, 37);
        sViewsWithIds.put(R.id.clWHR, 38);
        sViewsWithIds.put(R.id.txWhr, 39);
        sViewsWithIds.put(R.id.viewCenter2, 40);
        sViewsWithIds.put(R.id.viewGreyWhr, 41);
        sViewsWithIds.put(R.id.viewBlueWhr, 42);
        sViewsWithIds.put(R.id.txPsWhr, 43);
        sViewsWithIds.put(R.id.viewPinkWhr, 44);
        sViewsWithIds.put(R.id.txFpWhr, 45);
        sViewsWithIds.put(R.id.txYw, 46);
        sViewsWithIds.put(R.id.etYw, 47);
        sViewsWithIds.put(R.id.txTw, 48);
        sViewsWithIds.put(R.id.etTw, 49);
        sViewsWithIds.put(R.id.txSexWhr, 50);
        sViewsWithIds.put(R.id.txSexGirlWhr, 51);
        sViewsWithIds.put(R.id.txSexBoyWhr, 52);
        sViewsWithIds.put(R.id.txComputeWhr, 53);
        sViewsWithIds.put(R.id.txClearWhr, 54);
    }

    public VestActivityToolboxDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 55 is the highest slot index, 54, plus one. Adding an id past slot 54 means raising this
        // count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    public VestActivityToolboxDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: the first argument,
        // layoutBfp, is slot 20, and the second, layoutBmi, is slot 4. A new view needs a slot
        // above, a parameter and field in the superclass, and a cast at the matching position
        // here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[49]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[47]
            , (android.widget.ImageView) bindings[2]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[31]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[29]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[21]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[3]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[19]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[37]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[54]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[18]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[36]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[53]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[13]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[28]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[45]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[14]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[5]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[9]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[25]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[43]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[33]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[35]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[52]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[34]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[51]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[50]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[48]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[16]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[39]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[46]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[11]
            );
        // Only slots 0 and 1 were located by binding tag, so only these two views carry tags to
        // clear.
        this.layoutTop.setTag(null);
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so layoutTop gets its margin on the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; executeBindings tests nothing else.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, because the field starts with every bit set, until the first
            // executeBindings runs. It is true again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, so no variable changes what executeBindings
        // does.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to the superclass, nothing is observed, so this never asks
        // for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A concurrent invalidateAll then either
        // lands before the read and is handled now, or after it and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                    // This single call is all this class binds. All the other mapped views receive
                    // no values from executeBindings.
                    com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.layoutTop, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
