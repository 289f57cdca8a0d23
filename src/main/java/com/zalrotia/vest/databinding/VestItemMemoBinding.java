package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestItemMemoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView deleteText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemRootLayout;
    @NonNull
    public final android.widget.ImageView ivTag;
    @NonNull
    public final android.widget.ImageView ivTop;
    @NonNull
    public final com.mcxtzhang.swipmenulib.SwipeMenuLayout swipeMenuLayout;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView topText;

    public VestItemMemoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView deleteText
        , androidx.constraintlayout.widget.ConstraintLayout itemRootLayout
        , android.widget.ImageView ivTag
        , android.widget.ImageView ivTop
        , com.mcxtzhang.swipmenulib.SwipeMenuLayout swipeMenuLayout
        , android.widget.TextView timeText
        , android.widget.TextView titleText
        , android.widget.TextView topText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteText = deleteText;
        this.itemRootLayout = itemRootLayout;
        this.ivTag = ivTag;
        this.ivTop = ivTop;
        this.swipeMenuLayout = swipeMenuLayout;
        this.timeText = timeText;
        this.titleText = titleText;
        this.topText = topText;
    }

}
