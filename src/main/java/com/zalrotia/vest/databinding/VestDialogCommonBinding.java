/*
 * Holds the five views of the common dialog layout: an ad container, left and right buttons, a
 * content ConstraintLayout and a title. Each is stored once in the constructor after
 * ViewDataBinding receives the component, root and local field count.
 */
package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestDialogCommonBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flAdContainer;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView btnLeft;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView btnRight;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDialogMain;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvTitle;

    /**
     * The ad container comes first and the title last. The subclass must pass its casts in exactly
     * this positional order.
     */
    public VestDialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flAdContainer
        , com.cyvozo.component.view.MediumBoldTextView btnLeft
        , com.cyvozo.component.view.MediumBoldTextView btnRight
        , androidx.constraintlayout.widget.ConstraintLayout clDialogMain
        , com.cyvozo.component.view.MediumBoldTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAdContainer = flAdContainer;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.clDialogMain = clDialogMain;
        this.tvTitle = tvTitle;
    }

}
