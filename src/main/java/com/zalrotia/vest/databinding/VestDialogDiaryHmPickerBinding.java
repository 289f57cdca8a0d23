package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestDialogDiaryHmPickerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout timeWheel;

    public VestDialogDiaryHmPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancelButton
        , android.widget.TextView confirmButton
        , com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout timeWheel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.timeWheel = timeWheel;
    }

}
