package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestActivityDramaDetailPageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView c;
    @NonNull
    public final android.widget.ImageView i;
    @NonNull
    public final android.widget.ImageView imgStar1;
    @NonNull
    public final android.widget.ImageView imgStar2;
    @NonNull
    public final android.widget.ImageView imgStar3;
    @NonNull
    public final android.widget.ImageView imgStar4;
    @NonNull
    public final android.widget.ImageView imgStar5;
    @NonNull
    public final android.widget.ImageView j;
    @NonNull
    public final android.widget.TextView l;
    @NonNull
    public final android.widget.TextView m;
    @NonNull
    public final android.widget.TextView n;
    @NonNull
    public final android.widget.TextView o;
    @NonNull
    public final android.widget.TextView q;
    @NonNull
    public final android.widget.TextView r;
    @NonNull
    public final android.widget.TextView s;
    @NonNull
    public final android.widget.TextView t;
    @NonNull
    public final android.widget.TextView u;

    public VestActivityDramaDetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView c
        , android.widget.ImageView i
        , android.widget.ImageView imgStar1
        , android.widget.ImageView imgStar2
        , android.widget.ImageView imgStar3
        , android.widget.ImageView imgStar4
        , android.widget.ImageView imgStar5
        , android.widget.ImageView j
        , android.widget.TextView l
        , android.widget.TextView m
        , android.widget.TextView n
        , android.widget.TextView o
        , android.widget.TextView q
        , android.widget.TextView r
        , android.widget.TextView s
        , android.widget.TextView t
        , android.widget.TextView u
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.c = c;
        this.i = i;
        this.imgStar1 = imgStar1;
        this.imgStar2 = imgStar2;
        this.imgStar3 = imgStar3;
        this.imgStar4 = imgStar4;
        this.imgStar5 = imgStar5;
        this.j = j;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
    }

}
