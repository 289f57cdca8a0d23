package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestItemJumpAppBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public VestItemJumpAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconImage
        , android.widget.TextView nameText
        , android.widget.LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.rootLayout = rootLayout;
    }

}
