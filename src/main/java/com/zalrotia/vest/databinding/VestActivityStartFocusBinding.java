package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestActivityStartFocusBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCenter;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupResult;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;
    @NonNull
    public final android.widget.TextView tvLabelPrimary;
    @NonNull
    public final android.widget.TextView tvLabelSecondary;
    @NonNull
    public final android.widget.TextView tvLabelTertiary;
    @NonNull
    public final android.widget.TextView tvResultTips;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View vBack;
    @NonNull
    public final android.view.View vResultIcon;

    public VestActivityStartFocusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adContainer
        , androidx.constraintlayout.widget.ConstraintLayout clCenter
        , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
        , androidx.constraintlayout.widget.Group groupResult
        , androidx.constraintlayout.widget.ConstraintLayout layoutTop
        , android.widget.TextView tvLabelPrimary
        , android.widget.TextView tvLabelSecondary
        , android.widget.TextView tvLabelTertiary
        , android.widget.TextView tvResultTips
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
        , android.view.View vBack
        , android.view.View vResultIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.clCenter = clCenter;
        this.layoutRoot = layoutRoot;
        this.groupResult = groupResult;
        this.layoutTop = layoutTop;
        this.tvLabelPrimary = tvLabelPrimary;
        this.tvLabelSecondary = tvLabelSecondary;
        this.tvLabelTertiary = tvLabelTertiary;
        this.tvResultTips = tvResultTips;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.vBack = vBack;
        this.vResultIcon = vResultIcon;
    }

}
