package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestItemAtlasInfoListBinding extends ViewDataBinding {

    @NonNull
    public final com.xy.vest.view.RoundCornerView coverLayout;
    @NonNull
    public final android.widget.ImageView imgOceanCover;
    @NonNull
    public final android.widget.TextView oceanDescText;
    @NonNull
    public final android.widget.TextView oceanNameText;

    public VestItemAtlasInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.xy.vest.view.RoundCornerView coverLayout
        , android.widget.ImageView imgOceanCover
        , android.widget.TextView oceanDescText
        , android.widget.TextView oceanNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverLayout = coverLayout;
        this.imgOceanCover = imgOceanCover;
        this.oceanDescText = oceanDescText;
        this.oceanNameText = oceanNameText;
    }

}
