package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestActivityReviewTeleprompterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText editContent;
    @NonNull
    public final android.widget.EditText editTitle;
    @NonNull
    public final android.widget.ImageView ivHintBack;
    @NonNull
    public final android.widget.TextView tvHintSure;

    public VestActivityReviewTeleprompterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editContent
        , android.widget.EditText editTitle
        , android.widget.ImageView ivHintBack
        , android.widget.TextView tvHintSure
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editContent = editContent;
        this.editTitle = editTitle;
        this.ivHintBack = ivHintBack;
        this.tvHintSure = tvHintSure;
    }

}
