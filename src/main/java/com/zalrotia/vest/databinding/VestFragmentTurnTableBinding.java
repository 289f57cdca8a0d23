package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestFragmentTurnTableBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clEmpty;
    @NonNull
    public final android.widget.ImageView ivAdd;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvFeeTime;

    public VestFragmentTurnTableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clEmpty
        , android.widget.ImageView ivAdd
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView tvFeeTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clEmpty = clEmpty;
        this.ivAdd = ivAdd;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.tvFeeTime = tvFeeTime;
    }

}
