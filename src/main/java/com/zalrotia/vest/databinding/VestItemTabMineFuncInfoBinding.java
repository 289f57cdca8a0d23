package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestItemTabMineFuncInfoBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swBtn;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final android.widget.ImageView vArrow;
    @NonNull
    public final android.view.View vIcon;
    @NonNull
    public final android.view.View vNewApp;

    public VestItemTabMineFuncInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.SwitchCompat swBtn
        , android.widget.TextView tvName
        , android.widget.TextView tvRight
        , android.widget.ImageView vArrow
        , android.view.View vIcon
        , android.view.View vNewApp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swBtn = swBtn;
        this.tvName = tvName;
        this.tvRight = tvRight;
        this.vArrow = vArrow;
        this.vIcon = vIcon;
        this.vNewApp = vNewApp;
    }

}
