package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestItemArticleListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView articleContent;
    @NonNull
    public final android.widget.ImageView articleImage;
    @NonNull
    public final android.widget.TextView articleTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VestItemArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView articleContent
        , android.widget.ImageView articleImage
        , android.widget.TextView articleTitle
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleContent = articleContent;
        this.articleImage = articleImage;
        this.articleTitle = articleTitle;
        this.rootLayout = rootLayout;
    }

}
