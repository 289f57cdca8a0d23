package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestActivityDiaryAddBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText d;
    @NonNull
    public final android.widget.ImageView e;
    @NonNull
    public final android.widget.ImageView f;
    @NonNull
    public final android.widget.ImageView g;
    @NonNull
    public final android.widget.LinearLayout h;
    @NonNull
    public final android.widget.LinearLayout i;
    @NonNull
    public final android.widget.TextView m;
    @NonNull
    public final android.widget.TextView n;
    @NonNull
    public final android.widget.TextView o;
    @NonNull
    public final android.widget.TextView p;

    public VestActivityDiaryAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText d
        , android.widget.ImageView e
        , android.widget.ImageView f
        , android.widget.ImageView g
        , android.widget.LinearLayout h
        , android.widget.LinearLayout i
        , android.widget.TextView m
        , android.widget.TextView n
        , android.widget.TextView o
        , android.widget.TextView p
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }

}
