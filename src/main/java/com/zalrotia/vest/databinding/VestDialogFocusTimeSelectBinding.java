package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestDialogFocusTimeSelectBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView leftButton;
    @NonNull
    public final com.github.gzuliyujiang.wheelview.widget.NumberWheelView numberWheel;
    @NonNull
    public final android.widget.TextView rightButton;

    public VestDialogFocusTimeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView leftButton
        , com.github.gzuliyujiang.wheelview.widget.NumberWheelView numberWheel
        , android.widget.TextView rightButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.numberWheel = numberWheel;
        this.rightButton = rightButton;
    }

}
