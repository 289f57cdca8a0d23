package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestFragmenReviewContentHintTBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutEmpty;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHintNonEmpty;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final android.widget.ImageView btnCreateHint;
    @NonNull
    public final android.widget.ImageView imgEm;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHintList;
    @NonNull
    public final android.widget.TextView tvFeeTime;

    public VestFragmenReviewContentHintTBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adContainer
        , androidx.constraintlayout.widget.ConstraintLayout layoutEmpty
        , androidx.constraintlayout.widget.ConstraintLayout clHintNonEmpty
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , android.widget.ImageView btnCreateHint
        , android.widget.ImageView imgEm
        , androidx.recyclerview.widget.RecyclerView rvHintList
        , android.widget.TextView tvFeeTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.layoutEmpty = layoutEmpty;
        this.clHintNonEmpty = clHintNonEmpty;
        this.clRoot = clRoot;
        this.btnCreateHint = btnCreateHint;
        this.imgEm = imgEm;
        this.rvHintList = rvHintList;
        this.tvFeeTime = tvFeeTime;
    }

}
