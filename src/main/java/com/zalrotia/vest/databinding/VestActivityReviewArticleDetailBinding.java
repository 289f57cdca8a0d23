package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestActivityReviewArticleDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imgArticleMain;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvArticleContent;
    @NonNull
    public final android.widget.TextView tvArticleTitle;

    public VestActivityReviewArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgArticleMain
        , android.widget.ImageView ivBack
        , android.widget.TextView tvArticleContent
        , android.widget.TextView tvArticleTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArticleMain = imgArticleMain;
        this.ivBack = ivBack;
        this.tvArticleContent = tvArticleContent;
        this.tvArticleTitle = tvArticleTitle;
    }

}
