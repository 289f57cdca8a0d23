package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestHaoluDramaVideoListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View emptyView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDramaList;

    public VestHaoluDramaVideoListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View emptyView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.FrameLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView rvDramaList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.rvDramaList = rvDramaList;
    }

}
