package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestFragmentPosterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.ImageView arrowView;
    @NonNull
    public final android.widget.LinearLayout llRefresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTop;

    public VestFragmentPosterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adContainer
        , android.widget.ImageView arrowView
        , android.widget.LinearLayout llRefresh
        , androidx.recyclerview.widget.RecyclerView rvList
        , androidx.recyclerview.widget.RecyclerView rvTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.arrowView = arrowView;
        this.llRefresh = llRefresh;
        this.rvList = rvList;
        this.rvTop = rvTop;
    }

}
