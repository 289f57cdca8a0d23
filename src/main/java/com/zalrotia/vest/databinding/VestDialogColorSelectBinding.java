/*
 * Holds six views of the color-select dialog layout: the confirm and title texts, the content
 * ConstraintLayout, the title EditText, the FlexboxLayout and the close view. Each is stored once
 * in the constructor after ViewDataBinding receives the component, root and local field count.
 */
package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestDialogColorSelectBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final android.widget.EditText edTitle;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flexColor;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View vClose;

    /**
     * Arguments are matched by position. tvConfirm and tvTitle are both TextViews, so swapping
     * them would compile but bind them the wrong way round.
     */
    public VestDialogColorSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvConfirm
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , android.widget.EditText edTitle
        , com.google.android.flexbox.FlexboxLayout flexColor
        , android.widget.TextView tvTitle
        , android.view.View vClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConfirm = tvConfirm;
        this.clRoot = clRoot;
        this.edTitle = edTitle;
        this.flexColor = flexColor;
        this.tvTitle = tvTitle;
        this.vClose = vClose;
    }

}
