package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestReviewDramaInfoTabFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout infoRefreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHot;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvShortVideo;
    @NonNull
    public final android.widget.TextView tvTabHot;
    @NonNull
    public final android.widget.TextView tvTabVideo;

    public VestReviewDramaInfoTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout infoRefreshLayout
        , androidx.recyclerview.widget.RecyclerView rvHot
        , androidx.recyclerview.widget.RecyclerView rvShortVideo
        , android.widget.TextView tvTabHot
        , android.widget.TextView tvTabVideo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoRefreshLayout = infoRefreshLayout;
        this.rvHot = rvHot;
        this.rvShortVideo = rvShortVideo;
        this.tvTabHot = tvTabHot;
        this.tvTabVideo = tvTabVideo;
    }

}
