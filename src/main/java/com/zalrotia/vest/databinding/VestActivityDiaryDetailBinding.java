package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestActivityDiaryDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View c;
    @NonNull
    public final android.view.View e;
    @NonNull
    public final android.widget.ImageView f;
    @NonNull
    public final android.widget.ImageView h;
    @NonNull
    public final android.widget.TextView i;
    @NonNull
    public final android.view.View j;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView k;
    @NonNull
    public final android.widget.TextView l;
    @NonNull
    public final android.widget.ImageView n;

    public VestActivityDiaryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View c
        , android.view.View e
        , android.widget.ImageView f
        , android.widget.ImageView h
        , android.widget.TextView i
        , android.view.View j
        , androidx.recyclerview.widget.RecyclerView k
        , android.widget.TextView l
        , android.widget.ImageView n
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.c = c;
        this.e = e;
        this.f = f;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.n = n;
    }

}
