package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestDialogFocusAddRecodeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText edTitle;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvDuration;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.TextView tvStartTime;

    public VestDialogFocusAddRecodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edTitle
        , android.widget.TextView tvCancel
        , android.widget.TextView tvConfirm
        , android.widget.TextView tvDuration
        , android.widget.TextView tvEndTime
        , android.widget.TextView tvStartTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edTitle = edTitle;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvDuration = tvDuration;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
    }

}
