package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestHaoluDramaHomeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.cyvozo.component.view.SlidingTabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 tabViewPager;

    public VestHaoluDramaHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cyvozo.component.view.SlidingTabLayout tabLayout
        , androidx.viewpager2.widget.ViewPager2 tabViewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.tabViewPager = tabViewPager;
    }

}
