package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestItemPosterBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    public final android.widget.ImageView ivTag;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvTitle;

    public VestItemPosterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , android.widget.ImageView ivImg
        , android.widget.ImageView ivTag
        , android.widget.TextView tvNum
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.ivImg = ivImg;
        this.ivTag = ivTag;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
    }

}
