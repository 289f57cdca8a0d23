package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestItemFocusBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView titleText;

    public VestItemFocusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView contentText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView timeText
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.rootLayout = rootLayout;
        this.timeText = timeText;
        this.titleText = titleText;
    }

}
