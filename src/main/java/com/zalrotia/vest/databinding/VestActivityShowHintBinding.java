package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestActivityShowHintBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imgStop;
    @NonNull
    public final android.widget.ImageView ivHintBack;
    @NonNull
    public final android.widget.TextView tvHintShowCt;

    public VestActivityShowHintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgStop
        , android.widget.ImageView ivHintBack
        , android.widget.TextView tvHintShowCt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgStop = imgStop;
        this.ivHintBack = ivHintBack;
        this.tvHintShowCt = tvHintShowCt;
    }

}
