package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestActivityMemoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.EditText etTitle;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.ImageView tvTag;
    @NonNull
    public final android.widget.TextView tvTitle;

    public VestActivityMemoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etContent
        , android.widget.EditText etTitle
        , android.widget.ImageView ivBack
        , android.widget.TextView tvSave
        , android.widget.ImageView tvTag
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.ivBack = ivBack;
        this.tvSave = tvSave;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
    }

}
