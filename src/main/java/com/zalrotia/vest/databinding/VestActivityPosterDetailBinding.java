package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestActivityPosterDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    public final android.widget.ImageView ivLike;
    @NonNull
    public final android.widget.ImageView ivUnlike;
    @NonNull
    public final android.widget.LinearLayout llLike;
    @NonNull
    public final android.widget.LinearLayout llUnlike;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvDownload;
    @NonNull
    public final android.widget.TextView tvLike;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvUnlike;

    public VestActivityPosterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivImg
        , android.widget.ImageView ivLike
        , android.widget.ImageView ivUnlike
        , android.widget.LinearLayout llLike
        , android.widget.LinearLayout llUnlike
        , android.widget.TextView tvContent
        , android.widget.TextView tvDownload
        , android.widget.TextView tvLike
        , android.widget.TextView tvTitle
        , android.widget.TextView tvUnlike
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivImg = ivImg;
        this.ivLike = ivLike;
        this.ivUnlike = ivUnlike;
        this.llLike = llLike;
        this.llUnlike = llUnlike;
        this.tvContent = tvContent;
        this.tvDownload = tvDownload;
        this.tvLike = tvLike;
        this.tvTitle = tvTitle;
        this.tvUnlike = tvUnlike;
    }

}
