/*
 * Holds typed references to 13 views of the red-pack reward dialog: a ConstraintLayout root, two
 * LinearLayout containers, a PAGView, five TextView fields and four plain View fields. The
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding and
 * then assigns each final field from the argument of the same name.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.libpag.PAGView;

public abstract class DialogRedPackRewardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final View vTop;
    /**
     * PAGView from org.libpag, held next to the value and unit texts.
     */
    @NonNull
    public final PAGView pagView;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final TextView tvButton;
    @NonNull
    public final View vLeft;
    @NonNull
    public final View vRight;
    @NonNull
    public final View vBottom;
    /**
     * Arguments are taken in this exact order, so a subclass must pass its views in the same
     * sequence for each field to get the right view.
     */
    public DialogRedPackRewardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, LinearLayout llTop, TextView tvTitle
        , TextView tvSubtitle, LinearLayout llContent, View vTop
        , PAGView pagView, TextView tvValue, TextView tvUnit
        , TextView tvButton, View vLeft, View vRight
        , View vBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.llTop = llTop;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.llContent = llContent;
        this.vTop = vTop;
        this.pagView = pagView;
        this.tvValue = tvValue;
        this.tvUnit = tvUnit;
        this.tvButton = tvButton;
        this.vLeft = vLeft;
        this.vRight = vRight;
        this.vBottom = vBottom;
    }
}
