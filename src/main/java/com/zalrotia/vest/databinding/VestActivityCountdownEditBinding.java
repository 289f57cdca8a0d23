package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestActivityCountdownEditBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etDes;
    @NonNull
    public final android.widget.ImageView imgDayArrow;
    @NonNull
    public final android.widget.ImageView imgEdBack;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swcTop;
    @NonNull
    public final android.widget.TextView tvDeleteCd;
    @NonNull
    public final android.widget.TextView tvSaveCountdown;
    @NonNull
    public final android.widget.TextView tvSelectDay;
    @NonNull
    public final android.widget.TextView txCdTitle;

    public VestActivityCountdownEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etDes
        , android.widget.ImageView imgDayArrow
        , android.widget.ImageView imgEdBack
        , androidx.appcompat.widget.SwitchCompat swcTop
        , android.widget.TextView tvDeleteCd
        , android.widget.TextView tvSaveCountdown
        , android.widget.TextView tvSelectDay
        , android.widget.TextView txCdTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etDes = etDes;
        this.imgDayArrow = imgDayArrow;
        this.imgEdBack = imgEdBack;
        this.swcTop = swcTop;
        this.tvDeleteCd = tvDeleteCd;
        this.tvSaveCountdown = tvSaveCountdown;
        this.tvSelectDay = tvSelectDay;
        this.txCdTitle = txCdTitle;
    }

}
