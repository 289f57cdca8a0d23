package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestActivityFocusListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFocusList;
    @NonNull
    public final android.view.View viewLineTop;

    public VestActivityFocusListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView rvFocusList
        , android.view.View viewLineTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.rvFocusList = rvFocusList;
        this.viewLineTop = viewLineTop;
    }

}
