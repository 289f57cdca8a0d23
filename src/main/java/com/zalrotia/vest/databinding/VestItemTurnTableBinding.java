package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestItemTurnTableBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;

    public VestItemTurnTableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

}
