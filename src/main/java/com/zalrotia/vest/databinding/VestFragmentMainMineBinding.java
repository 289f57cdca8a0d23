package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestFragmentMainMineBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvMineItem;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvOther;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView tvId;
    @NonNull
    public final android.widget.TextView tvName;

    public VestFragmentMainMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rcvMineItem
        , androidx.recyclerview.widget.RecyclerView rcvOther
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView tvId
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvMineItem = rcvMineItem;
        this.rcvOther = rcvOther;
        this.scrollView = scrollView;
        this.tvId = tvId;
        this.tvName = tvName;
    }

}
