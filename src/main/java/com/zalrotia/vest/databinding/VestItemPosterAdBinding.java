package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestItemPosterAdBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout adContainer;

    public VestItemPosterAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
    }

}
