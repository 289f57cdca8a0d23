package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestFragmentToolboxTabBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout c;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout d;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout e;
    @NonNull
    public final android.widget.TextView i;

    public VestFragmentToolboxTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout c
        , androidx.constraintlayout.widget.ConstraintLayout d
        , androidx.constraintlayout.widget.ConstraintLayout e
        , android.widget.TextView i
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.c = c;
        this.d = d;
        this.e = e;
        this.i = i;
    }

}
