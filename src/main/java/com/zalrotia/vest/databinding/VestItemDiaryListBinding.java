package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestItemDiaryListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout addNewLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout diaryAlbumLayout;
    @NonNull
    public final android.widget.TextView diaryTitleText;

    public VestItemDiaryListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout addNewLayout
        , androidx.constraintlayout.widget.ConstraintLayout diaryAlbumLayout
        , android.widget.TextView diaryTitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewLayout = addNewLayout;
        this.diaryAlbumLayout = diaryAlbumLayout;
        this.diaryTitleText = diaryTitleText;
    }

}
