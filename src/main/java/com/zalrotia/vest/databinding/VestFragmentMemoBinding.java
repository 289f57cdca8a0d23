package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestFragmentMemoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView addButton;
    @NonNull
    public final android.widget.TextView addHint;
    @NonNull
    public final android.widget.TextView allTabText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clEmpty;
    @NonNull
    public final android.widget.TextView feeText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tagTabText;
    @NonNull
    public final android.view.View vAll;
    @NonNull
    public final android.view.View vTag;

    public VestFragmentMemoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView addButton
        , android.widget.TextView addHint
        , android.widget.TextView allTabText
        , androidx.constraintlayout.widget.ConstraintLayout clEmpty
        , android.widget.TextView feeText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tagTabText
        , android.view.View vAll
        , android.view.View vTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.addHint = addHint;
        this.allTabText = allTabText;
        this.clEmpty = clEmpty;
        this.feeText = feeText;
        this.recyclerView = recyclerView;
        this.tagTabText = tagTabText;
        this.vAll = vAll;
        this.vTag = vTag;
    }

}
