/*
 * Binds the new-user red packet dialog layout. The static table gives the view ids for binding
 * slots 14 to 32, and the constructor pulls all 33 slots from the inflated root through
 * mapBindings. It hands most views to the superclass, keeps four TextViews of its own, then marks
 * everything dirty. No variable or observable field feeds this binding, so its only work is a
 * setup pass: whenever flag 0x1 is set, executeBindings calls the text adapters on ten TextViews
 * and loads three PAG assets. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the instance lock.
 */
package com.zalrotia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.common.base.MBBaseBindingAdapterKt;
import com.zalrotia.freehappy.R;
import com.cyvozo.base.XThemeBaseBindingAdapterKt;
import com.cyvozo.ext.PAGViewExtKt;

public class DialogRewardNewUserRedBindingImpl extends DialogRewardNewUserRedBinding {

    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the bindings array. Views listed here are found by id,
     * while slots 0 to 13 belong to views found by their binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 14 because 0 to 13 are taken by tagged views, and each number must
        // stay below the 33 passed to mapBindings.
        sViewsWithIds.put(R.id.dialogStepOne, 14);
        sViewsWithIds.put(R.id.imgRedBg, 15);
        sViewsWithIds.put(R.id.tvDkDes, 16);
        sViewsWithIds.put(R.id.tvYu, 17);
        sViewsWithIds.put(R.id.tvCountDown, 18);
        sViewsWithIds.put(R.id.tvGiveUpRed, 19);
        sViewsWithIds.put(R.id.dialogStepTwo, 20);
        sViewsWithIds.put(R.id.imgTitleBg, 21);
        sViewsWithIds.put(R.id.llGetBig, 22);
        sViewsWithIds.put(R.id.llGetSmall, 23);
        sViewsWithIds.put(R.id.clBottom, 24);
        sViewsWithIds.put(R.id.cusProbar, 25);
        sViewsWithIds.put(R.id.tvProBar, 26);
        sViewsWithIds.put(R.id.tvProBar1, 27);
        sViewsWithIds.put(R.id.tvTxTargetUnit, 28);
        sViewsWithIds.put(R.id.clBottomLq, 29);
        sViewsWithIds.put(R.id.llJl, 30);
        sViewsWithIds.put(R.id.tvGainYuan, 31);
        sViewsWithIds.put(R.id.tvGiveUpRw, 32);
    }
    // views
    @NonNull
    public final android.widget.TextView huiPuTextOne;
    @NonNull
    public final android.widget.TextView huiPuTextTwo;
    @NonNull
    public final android.widget.TextView huiPuTextThree;
    @NonNull
    public final android.widget.TextView huiPuTextFour;

    /**
     * mapBindings walks the root and fills a 33-slot array, which covers slot indices 0 to 32 as
     * used below.
     */
    public DialogRewardNewUserRedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its expected view type in the superclass's parameter order, so moving a
     * view to another slot or type in the layout surfaces here as a ClassCastException or a
     * mismatched field. The 0 is the local observable field count, which fits onFieldChange never
     * handling a field.
     */
    public DialogRewardNewUserRedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.zalrotia.common.view.CusProgressBar) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (org.libpag.PAGView) bindings[1]
            , (org.libpag.PAGView) bindings[4]
            , (org.libpag.PAGView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[26]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[17]
            );
        // The binding tags were only needed to locate slots 0 to 13. The fourteen setTag(null)
        // calls that follow clear exactly those slots once mapping is done.
        this.rootLayout.setTag(null);
        // These four TextViews are held by this class rather than the superclass, and only
        // executeBindings uses them.
        this.huiPuTextOne = (android.widget.TextView) bindings[10];
        this.huiPuTextOne.setTag(null);
        this.huiPuTextTwo = (android.widget.TextView) bindings[11];
        this.huiPuTextTwo.setTag(null);
        this.huiPuTextThree = (android.widget.TextView) bindings[6];
        this.huiPuTextThree.setTag(null);
        this.huiPuTextFour = (android.widget.TextView) bindings[8];
        this.huiPuTextFour.setTag(null);
        this.redGlowPag.setTag(null);
        this.animVoice.setTag(null);
        this.animGetNow.setTag(null);
        this.tvCrtYuan.setTag(null);
        this.continueTv.setTag(null);
        this.moneyTv.setTag(null);
        this.revMoney1Tv.setTag(null);
        this.continueMTv.setTag(null);
        this.numberTv.setTag(null);
        // setRootTag ties root to this binding so the binding can later be looked up from the
        // view. invalidateAll then schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets mDirtyFlags to just bit 0x1, replacing the all-ones start value, and asks for a
     * rebind. Because executeBindings tests only 0x1, this is enough to rerun the whole setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads mDirtyFlags under the same lock the writers use. The result is true from construction
     * until executeBindings clears the flags.
     */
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
     * This layout has no variables: any id is accepted, the value is ignored, and true is
     * returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so every change notice is reported as unhandled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock. A concurrent invalidateAll either lands before
     * the copy and is consumed here, or lands after it and triggers another pass. The view work
     * runs outside the lock.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                MBBaseBindingAdapterKt.setAliHuiPuText(this.huiPuTextOne, true);
                MBBaseBindingAdapterKt.setAliHuiPuText(this.huiPuTextTwo, true);
                MBBaseBindingAdapterKt.setAliHuiPuText(this.huiPuTextThree, true);
                MBBaseBindingAdapterKt.setAliHuiPuText(this.huiPuTextFour, true);
                // The three PAG loads differ only in asset path and in the third argument, which
                // is false for animVoice and true for the other two.
                PAGViewExtKt.loadPagFromAsset(this.redGlowPag, "pag/new_user_red_glow.pag", true, 1, -1, false);
                PAGViewExtKt.loadPagFromAsset(this.animVoice, "pag/new_user_pro_bar.pag", false, 1, -1, false);
                PAGViewExtKt.loadPagFromAsset(this.animGetNow, "pag/new_user_red.pag", true, 1, -1, false);
                XThemeBaseBindingAdapterKt.setDINProTextView(this.tvCrtYuan, true);
                MBBaseBindingAdapterKt.setAliHuiPuText(this.continueTv, true);
                XThemeBaseBindingAdapterKt.setDINProTextView(this.moneyTv, true);
                MBBaseBindingAdapterKt.setAliHuiPuText(this.revMoney1Tv, true);
                MBBaseBindingAdapterKt.setAliHuiPuText(this.continueMTv, true);
                XThemeBaseBindingAdapterKt.setDINProTextView(this.numberTv, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
