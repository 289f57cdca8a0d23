/*
 * Base class for a generated data binding. It holds final references to a layout's views, so
 * callers reach them without findViewById. The generated implementation finds each view in the
 * inflated tree, passes it to this constructor, and later runs the bindings. The two Group fields
 * are ConstraintLayout groups, which set the visibility of several views at once.
 */
package com.zalrotia.vest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.MediumBoldTextView;

public abstract class VestActivityAnswerBookDetailBinding extends ViewDataBinding {
    @NonNull
    public final Group group1;
    @NonNull
    public final Group group2;
    @NonNull
    public final ImageView ivAnswer;
    @NonNull
    public final ImageView ivLookAnswer;
    @NonNull
    public final MediumBoldTextView tvAnswer;
    @NonNull
    public final TextView tvAnswerTip;
    @NonNull
    public final MediumBoldTextView tvLookAnswer;
    @NonNull
    public final TextView tvLookTip;
    @NonNull
    public final MediumBoldTextView tvTitle;
    @NonNull
    public final View viewBack;
    @NonNull
    public final View viewStatusBar;

    /**
     * _localFieldCount is the number of observable objects the binding tracks; the implementation
     * passes 0. Each view argument is stored as given.
     */
    public VestActivityAnswerBookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Group group1, Group group2, ImageView ivAnswer, ImageView ivLookAnswer, MediumBoldTextView tvAnswer, TextView tvAnswerTip, MediumBoldTextView tvLookAnswer, TextView tvLookTip, MediumBoldTextView tvTitle, View viewBack, View viewStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group1 = group1;
        this.group2 = group2;
        this.ivAnswer = ivAnswer;
        this.ivLookAnswer = ivLookAnswer;
        this.tvAnswer = tvAnswer;
        this.tvAnswerTip = tvAnswerTip;
        this.tvLookAnswer = tvLookAnswer;
        this.tvLookTip = tvLookTip;
        this.tvTitle = tvTitle;
        this.viewBack = viewBack;
        this.viewStatusBar = viewStatusBar;
    }
}
