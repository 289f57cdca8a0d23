package com.zalrotia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public class HaoluActivityDramaDetailBindingImpl extends HaoluActivityDramaDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flContainer, 1);
        sViewsWithIds.put(R.id.flTop, 2);
        sViewsWithIds.put(R.id.clTopBar, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.ivCollect, 6);
        sViewsWithIds.put(R.id.ivShare, 7);
        sViewsWithIds.put(R.id.llActions, 8);
        sViewsWithIds.put(R.id.vRmbIcon, 9);
        sViewsWithIds.put(R.id.tvRmb, 10);
        sViewsWithIds.put(R.id.vTopLine, 11);
        sViewsWithIds.put(R.id.vCoinIcon, 12);
        sViewsWithIds.put(R.id.tvCoin, 13);
        sViewsWithIds.put(R.id.vBottomLine, 14);
        sViewsWithIds.put(R.id.pagFinger1, 15);
        sViewsWithIds.put(R.id.pagLight1, 16);
        sViewsWithIds.put(R.id.pagFinger2, 17);
        sViewsWithIds.put(R.id.pagLight2, 18);
        sViewsWithIds.put(R.id.pagLike, 19);
        sViewsWithIds.put(R.id.pagComment, 20);
        sViewsWithIds.put(R.id.pagShare, 21);
        sViewsWithIds.put(R.id.pagFollow, 22);
        sViewsWithIds.put(R.id.pagGift, 23);
        sViewsWithIds.put(R.id.clBottom, 24);
        sViewsWithIds.put(R.id.flProgress, 25);
        sViewsWithIds.put(R.id.cpv, 26);
        sViewsWithIds.put(R.id.vDivider, 27);
        sViewsWithIds.put(R.id.clTips, 28);
        sViewsWithIds.put(R.id.tvTag, 29);
        sViewsWithIds.put(R.id.clFooter, 30);
        sViewsWithIds.put(R.id.tvEpisode, 31);
        sViewsWithIds.put(R.id.ivFooterIcon, 32);
        sViewsWithIds.put(R.id.vFooterLine, 33);
        sViewsWithIds.put(R.id.clBuyUnlock, 34);
        sViewsWithIds.put(R.id.tvPrice, 35);
        sViewsWithIds.put(R.id.btnUnlock, 36);
        sViewsWithIds.put(R.id.btnBuy, 37);
        sViewsWithIds.put(R.id.clBody, 38);
        sViewsWithIds.put(R.id.clCover, 39);
        sViewsWithIds.put(R.id.pagCover, 40);
        sViewsWithIds.put(R.id.clActions, 41);
        sViewsWithIds.put(R.id.btnPlay, 42);
        sViewsWithIds.put(R.id.btnSubscribe, 43);
        sViewsWithIds.put(R.id.tvDesc, 44);
        sViewsWithIds.put(R.id.tvCount, 45);
        sViewsWithIds.put(R.id.tvTime, 46);
        sViewsWithIds.put(R.id.tvRank, 47);
        sViewsWithIds.put(R.id.vMaskTop, 48);
        sViewsWithIds.put(R.id.vMaskBottom, 49);
        sViewsWithIds.put(R.id.vShadow, 50);
        sViewsWithIds.put(R.id.vHighlight, 51);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HaoluActivityDramaDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private HaoluActivityDramaDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (com.zalrotia.hlvideo.ui.view.CircleProgressView) bindings[26]
            , (android.widget.FrameLayout) bindings[25]
            , (org.libpag.PAGView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (org.libpag.PAGView) bindings[19]
            , (org.libpag.PAGView) bindings[20]
            , (org.libpag.PAGView) bindings[21]
            , (org.libpag.PAGView) bindings[22]
            , (org.libpag.PAGView) bindings[23]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[42]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[37]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[36]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[43]
            , (android.widget.TextView) bindings[47]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.view.View) bindings[33]
            , (android.widget.ImageView) bindings[32]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            , (org.libpag.PAGView) bindings[15]
            , (org.libpag.PAGView) bindings[17]
            , (org.libpag.PAGView) bindings[16]
            , (org.libpag.PAGView) bindings[18]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
