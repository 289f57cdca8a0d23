/*
 * Base class for a generated data binding. It holds final references to a layout's views, among
 * them two LinearLayoutCompat rows. In this binding, the root ConstraintLayout is itself a field
 * of the base class. The generated implementation sets every field once, in its constructor.
 */
package com.zalrotia.vest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.MediumBoldTextView;

public abstract class VestActivityCountdownDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imgCdBack;
    @NonNull
    public final LinearLayoutCompat llDay;
    @NonNull
    public final LinearLayoutCompat llJs;
    @NonNull
    public final TextView tvDinText;
    @NonNull
    public final TextView tvCountTarget;
    @NonNull
    public final TextView tvDayD;
    @NonNull
    public final MediumBoldTextView tvDetailTe;
    @NonNull
    public final TextView tvEditDay;

    /**
     * Each argument is stored as given. The implementation supplies them from an array of views
     * found in the inflated tree, with 0 observable objects.
     */
    public VestActivityCountdownDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView imgCdBack, LinearLayoutCompat llDay, LinearLayoutCompat llJs, TextView tvDinText, TextView tvCountTarget, TextView tvDayD, MediumBoldTextView tvDetailTe, TextView tvEditDay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imgCdBack = imgCdBack;
        this.llDay = llDay;
        this.llJs = llJs;
        this.tvDinText = tvDinText;
        this.tvCountTarget = tvCountTarget;
        this.tvDayD = tvDayD;
        this.tvDetailTe = tvDetailTe;
        this.tvEditDay = tvEditDay;
    }
}
