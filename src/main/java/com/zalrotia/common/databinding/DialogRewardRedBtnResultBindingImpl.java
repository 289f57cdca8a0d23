/*
 * Resolves the red packet button result dialog's 19 binding slots from an inflated root and runs a
 * setup pass on them. The static id table covers slots 8 to 18, and slots 0 to 7 are tagged views.
 * The constructor hands sixteen views to the superclass, keeps three TextViews itself, clears the
 * tags and marks the binding dirty. When bit 0x1 of mDirtyFlags is set, executeBindings calls
 * setAliSansBoldText on three TextViews and setDINProTextView on three more, and loads one PAG
 * asset into starPag.
 */
package com.zalrotia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.freehappy.R;
import com.cyvozo.base.XThemeBaseBindingAdapterKt;
import com.cyvozo.ext.PAGViewExtKt;

public class DialogRewardRedBtnResultBindingImpl extends DialogRewardRedBtnResultBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids map to slots 8 to 18, all below the 19 given to mapBindings; slots 0 to 7 are
        // left for views found by tag.
        sViewsWithIds.put(R.id.dialogMain, 8);
        sViewsWithIds.put(R.id.lyTitle, 9);
        sViewsWithIds.put(R.id.vClose, 10);
        sViewsWithIds.put(R.id.vTxjl, 11);
        sViewsWithIds.put(R.id.clMianRedPack, 12);
        sViewsWithIds.put(R.id.clCoin, 13);
        sViewsWithIds.put(R.id.tvCoinUnit, 14);
        sViewsWithIds.put(R.id.clBottom, 15);
        sViewsWithIds.put(R.id.tvBtn, 16);
        sViewsWithIds.put(R.id.tvBtn2, 17);
        sViewsWithIds.put(R.id.cfaRmb, 18);
    }
    // views
    @NonNull
    public final android.widget.TextView aliSansTextOne;
    @NonNull
    public final android.widget.TextView aliSansTextTwo;
    @NonNull
    public final android.widget.TextView aliSansTextThree;

    /**
     * mapBindings fills a 19-slot array, one past the highest slot index of 18.
     */
    public DialogRewardRedBtnResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass parameter order, not slot order. For example, dinTextOne,
     * dinTextTwo and dinTextThree come from slots 7, 3 and 5.
     */
    public DialogRewardRedBtnResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalrotia.common.view.CoinsFlyAnimationView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (org.libpag.PAGView) bindings[1]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        // Eight tag clears, one for each tagged slot 0 to 7, undo the binding tags once the views
        // are located.
        this.rootLayout.setTag(null);
        // The aliSans TextViews sit at slots 2, 4 and 6, alternating with the dinText slots 3, 5
        // and 7.
        this.aliSansTextOne = (android.widget.TextView) bindings[2];
        this.aliSansTextOne.setTag(null);
        this.aliSansTextTwo = (android.widget.TextView) bindings[4];
        this.aliSansTextTwo.setTag(null);
        this.aliSansTextThree = (android.widget.TextView) bindings[6];
        this.aliSansTextThree.setTag(null);
        this.starPag.setTag(null);
        this.dinTextOne.setTag(null);
        this.dinTextTwo.setTag(null);
        this.dinTextThree.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which sets up every bound view.
        invalidateAll();
    }

    /**
     * Setting only 0x1 is enough because executeBindings checks no other bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings zeroes the flags.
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
     * Accepts any variable id, ignores the value, and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so no change is ever handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are taken and zeroed under the lock, and the view calls run after the lock is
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

                XThemeBaseBindingAdapterKt.setAliSansBoldText(this.aliSansTextOne, true);
                XThemeBaseBindingAdapterKt.setAliSansBoldText(this.aliSansTextTwo, true);
                XThemeBaseBindingAdapterKt.setAliSansBoldText(this.aliSansTextThree, true);
                // The arguments true, 1, -1, false are the same as those used for redGlowPag and
                // animGetNow in the new-user red dialog binding; only the asset path differs.
                PAGViewExtKt.loadPagFromAsset(this.starPag, "pag/red_pack_star.pag", true, 1, -1, false);
                XThemeBaseBindingAdapterKt.setDINProTextView(this.dinTextOne, true);
                XThemeBaseBindingAdapterKt.setDINProTextView(this.dinTextTwo, true);
                XThemeBaseBindingAdapterKt.setDINProTextView(this.dinTextThree, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
