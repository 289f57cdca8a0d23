package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestItemHintListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.LinearLayout deleteLayout;
    @NonNull
    public final android.widget.LinearLayout editLayout;
    @NonNull
    public final android.widget.LinearLayout horizontalLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout verticalLayout;

    public VestItemHintListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView contentText
        , android.widget.LinearLayout deleteLayout
        , android.widget.LinearLayout editLayout
        , android.widget.LinearLayout horizontalLayout
        , android.widget.TextView titleText
        , android.widget.LinearLayout verticalLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.deleteLayout = deleteLayout;
        this.editLayout = editLayout;
        this.horizontalLayout = horizontalLayout;
        this.titleText = titleText;
        this.verticalLayout = verticalLayout;
    }

}
