package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestFragmentFocusBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSelectTime;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.LinearLayout lyBottom;
    @NonNull
    public final android.widget.LinearLayout clEditTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTopBar;
    @NonNull
    public final android.widget.TextView tvStart;
    @NonNull
    public final android.widget.TextView tvFeeTime;
    @NonNull
    public final android.widget.TextView tvFocus;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvFocusDuration;
    @NonNull
    public final android.widget.TextView tvAction;
    @NonNull
    public final android.view.View viewFocus;
    @NonNull
    public final android.view.View vR;

    public VestFragmentFocusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clSelectTime
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , android.widget.EditText etInput
        , android.widget.LinearLayout lyBottom
        , android.widget.LinearLayout clEditTitle
        , androidx.constraintlayout.widget.ConstraintLayout clTopBar
        , android.widget.TextView tvStart
        , android.widget.TextView tvFeeTime
        , android.widget.TextView tvFocus
        , android.widget.TextView tvTime
        , android.widget.TextView tvFocusDuration
        , android.widget.TextView tvAction
        , android.view.View viewFocus
        , android.view.View vR
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSelectTime = clSelectTime;
        this.clRoot = clRoot;
        this.etInput = etInput;
        this.lyBottom = lyBottom;
        this.clEditTitle = clEditTitle;
        this.clTopBar = clTopBar;
        this.tvStart = tvStart;
        this.tvFeeTime = tvFeeTime;
        this.tvFocus = tvFocus;
        this.tvTime = tvTime;
        this.tvFocusDuration = tvFocusDuration;
        this.tvAction = tvAction;
        this.viewFocus = viewFocus;
        this.vR = vR;
    }

}
