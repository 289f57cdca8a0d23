package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestDialogTurnTableBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView leftButton;
    @NonNull
    public final android.widget.TextView titleView;

    public VestDialogTurnTableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView leftButton
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.titleView = titleView;
    }

}
