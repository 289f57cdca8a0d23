package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestHaoluItemDramaListMultipleBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCover;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.ImageView ivMask;
    @NonNull
    public final android.widget.ImageView ivPlay;
    @NonNull
    public final android.widget.ImageView ivStarLabel;
    @NonNull
    public final android.widget.LinearLayout llClick;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTotalSet;
    @NonNull
    public final android.widget.TextView tvVideoType;

    public VestHaoluItemDramaListMultipleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clCover
        , android.widget.ImageView ivCover
        , android.widget.ImageView ivMask
        , android.widget.ImageView ivPlay
        , android.widget.ImageView ivStarLabel
        , android.widget.LinearLayout llClick
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTotalSet
        , android.widget.TextView tvVideoType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCover = clCover;
        this.ivCover = ivCover;
        this.ivMask = ivMask;
        this.ivPlay = ivPlay;
        this.ivStarLabel = ivStarLabel;
        this.llClick = llClick;
        this.tvTitle = tvTitle;
        this.tvTotalSet = tvTotalSet;
        this.tvVideoType = tvVideoType;
    }

}
