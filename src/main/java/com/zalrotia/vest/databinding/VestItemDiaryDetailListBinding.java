package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestItemDiaryDetailListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout a;
    @NonNull
    public final android.widget.ImageView b;
    @NonNull
    public final android.widget.ImageView c;
    @NonNull
    public final android.widget.ImageView d;
    @NonNull
    public final com.mcxtzhang.swipmenulib.SwipeMenuLayout e;
    @NonNull
    public final android.widget.TextView f;
    @NonNull
    public final android.widget.TextView g;
    @NonNull
    public final android.widget.TextView h;
    @NonNull
    public final android.widget.TextView i;

    public VestItemDiaryDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout a
        , android.widget.ImageView b
        , android.widget.ImageView c
        , android.widget.ImageView d
        , com.mcxtzhang.swipmenulib.SwipeMenuLayout e
        , android.widget.TextView f
        , android.widget.TextView g
        , android.widget.TextView h
        , android.widget.TextView i
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

}
