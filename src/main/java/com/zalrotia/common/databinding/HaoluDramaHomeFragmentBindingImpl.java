package com.zalrotia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public class HaoluDramaHomeFragmentBindingImpl extends HaoluDramaHomeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgMainTopBg, 1);
        sViewsWithIds.put(R.id.imgMainTopBgTran, 2);
        sViewsWithIds.put(R.id.llCoinModule, 3);
        sViewsWithIds.put(R.id.vRmb, 4);
        sViewsWithIds.put(R.id.tvRedBagNum, 5);
        sViewsWithIds.put(R.id.vCoin, 6);
        sViewsWithIds.put(R.id.tvCoinNum, 7);
        sViewsWithIds.put(R.id.tvWithdrawalDetail, 8);
        sViewsWithIds.put(R.id.llWithdrawalGuide, 9);
        sViewsWithIds.put(R.id.pagFinger1, 10);
        sViewsWithIds.put(R.id.pagLight1, 11);
        sViewsWithIds.put(R.id.pagFinger2, 12);
        sViewsWithIds.put(R.id.pagLight2, 13);
        sViewsWithIds.put(R.id.tabItemBgTop, 14);
        sViewsWithIds.put(R.id.tabItemBg, 15);
        sViewsWithIds.put(R.id.tabLayout, 16);
        sViewsWithIds.put(R.id.sliderBar, 17);
        sViewsWithIds.put(R.id.viewPager, 18);
        sViewsWithIds.put(R.id.recentlyBrowserView, 19);
        sViewsWithIds.put(R.id.ivRecentlyCover, 20);
        sViewsWithIds.put(R.id.tvRecentlyTitle, 21);
        sViewsWithIds.put(R.id.tvRecentlyEpisode, 22);
        sViewsWithIds.put(R.id.llRecentlyMoney, 23);
        sViewsWithIds.put(R.id.tvRecentlyMoney, 24);
        sViewsWithIds.put(R.id.tvRecentlyType, 25);
        sViewsWithIds.put(R.id.clAdFloat, 26);
        sViewsWithIds.put(R.id.pagAdFloat, 27);
        sViewsWithIds.put(R.id.tvAdFloatTime, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public HaoluDramaHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private HaoluDramaHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (org.libpag.PAGView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (org.libpag.PAGView) bindings[10]
            , (org.libpag.PAGView) bindings[12]
            , (org.libpag.PAGView) bindings[11]
            , (org.libpag.PAGView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[17]
            , (com.cyvozo.component.view.SlidingTabLayout) bindings[16]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[14]
            , (com.cyvozo.component.view.SlidingTabLayout) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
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
