/*
 * Holds final references to the six views of the answer-book fragment layout. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding, then stores each
 * view as given, so a subclass decides which inflated view fills which field.
 */
package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestAnswerBookFragmentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvStart;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.widget.TextView tvContent;

    /**
     * Views are matched by position. Swapping two TextView arguments would still compile but would
     * bind the wrong views to the fields.
     */
    public VestAnswerBookFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView ivImage
        , android.widget.TextView tvTip
        , com.cyvozo.component.view.MediumBoldTextView tvStart
        , android.widget.TextView tvSubtitle
        , android.widget.TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivImage = ivImage;
        this.tvTip = tvTip;
        this.tvStart = tvStart;
        this.tvSubtitle = tvSubtitle;
        this.tvContent = tvContent;
    }

}
