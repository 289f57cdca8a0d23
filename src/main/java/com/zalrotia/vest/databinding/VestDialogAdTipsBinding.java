/*
 * Holds the five views of the ad tips dialog layout: two buttons, a content ConstraintLayout, an
 * icon and a title. Each is stored once in the constructor after ViewDataBinding receives the
 * component, root and local field count.
 */
package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestDialogAdTipsBinding extends ViewDataBinding {

    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView btnClose;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView btnOpen;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDialogMain;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvTitle;

    /**
     * The parameter order is not the layout order. The subclass must pass its casts in exactly
     * this order, btnClose first.
     */
    public VestDialogAdTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cyvozo.component.view.MediumBoldTextView btnClose
        , com.cyvozo.component.view.MediumBoldTextView btnOpen
        , androidx.constraintlayout.widget.ConstraintLayout clDialogMain
        , android.widget.ImageView ivIcon
        , com.cyvozo.component.view.MediumBoldTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnOpen = btnOpen;
        this.clDialogMain = clDialogMain;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

}
