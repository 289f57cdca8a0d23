package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestItemAtlasBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView atlasRecyclerView;

    public VestItemAtlasBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView atlasRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.atlasRecyclerView = atlasRecyclerView;
    }

}
