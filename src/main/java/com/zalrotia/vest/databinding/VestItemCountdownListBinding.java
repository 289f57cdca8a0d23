package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestItemCountdownListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView countdownDaysText;
    @NonNull
    public final android.widget.TextView countdownHoursText;
    @NonNull
    public final android.widget.TextView countdownStatusText;
    @NonNull
    public final android.widget.TextView countdownTitleText;
    @NonNull
    public final android.widget.ImageView imgZdTag;

    public VestItemCountdownListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView countdownDaysText
        , android.widget.TextView countdownHoursText
        , android.widget.TextView countdownStatusText
        , android.widget.TextView countdownTitleText
        , android.widget.ImageView imgZdTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownDaysText = countdownDaysText;
        this.countdownHoursText = countdownHoursText;
        this.countdownStatusText = countdownStatusText;
        this.countdownTitleText = countdownTitleText;
        this.imgZdTag = imgZdTag;
    }

}
