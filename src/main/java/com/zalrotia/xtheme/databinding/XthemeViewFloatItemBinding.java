/*
 * Abstract holder for the float item layout that exposes fourteen views as final fields. Among
 * them are an inner ConstraintLayout, ivClose, the CommonImageView ivFloat, two LinearLayouts, and
 * the day, hour, minute and second text views with two colon separators between them. Every static
 * bind and inflate overload resolves to ViewDataBinding's bind or inflateInternal with
 * R.layout.xtheme_view_float_item and casts the result to this type. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.CommonImageView;
import com.cyvozo.component.view.MediumBoldTextView;
import com.cyvozo.component.view.NoPaddingSingleLineTextView;

public abstract class XthemeViewFloatItemBinding extends ViewDataBinding {
  /**
   * This is not the layout's root view: the Impl fills it from slot 1, a ConstraintLayout found by
   * id inside the root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CommonImageView ivFloat;

  @NonNull
  public final LinearLayout llBottomTip;

  @NonNull
  public final LinearLayout llCountDown;

  /**
   * The two colons are NoPaddingSingleLineTextView, a different class from the MediumBoldTextView
   * hour, minute and second fields around them.
   */
  @NonNull
  public final NoPaddingSingleLineTextView tvColon1;

  @NonNull
  public final NoPaddingSingleLineTextView tvColon2;

  /**
   * tvCornerMark is a plain TextView, unlike the MediumBoldTextView countdown fields.
   */
  @NonNull
  public final TextView tvCornerMark;

  @NonNull
  public final MediumBoldTextView tvDay;

  @NonNull
  public final MediumBoldTextView tvDayText;

  @NonNull
  public final MediumBoldTextView tvEndTip;

  @NonNull
  public final MediumBoldTextView tvHour;

  @NonNull
  public final MediumBoldTextView tvMinute;

  @NonNull
  public final MediumBoldTextView tvSecond;

  /**
   * The Impl passes the views in exactly this parameter order, so reordering parameters here
   * requires the same change in its constructor call.
   */
  public XthemeViewFloatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivClose, CommonImageView ivFloat, LinearLayout llBottomTip,
      LinearLayout llCountDown, NoPaddingSingleLineTextView tvColon1,
      NoPaddingSingleLineTextView tvColon2, TextView tvCornerMark, MediumBoldTextView tvDay,
      MediumBoldTextView tvDayText, MediumBoldTextView tvEndTip, MediumBoldTextView tvHour,
      MediumBoldTextView tvMinute, MediumBoldTextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.ivFloat = ivFloat;
    this.llBottomTip = llBottomTip;
    this.llCountDown = llCountDown;
    this.tvColon1 = tvColon1;
    this.tvColon2 = tvColon2;
    this.tvCornerMark = tvCornerMark;
    this.tvDay = tvDay;
    this.tvDayText = tvDayText;
    this.tvEndTip = tvEndTip;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  public static XthemeViewFloatItemBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XthemeViewFloatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Forwards to the component overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static XthemeViewFloatItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id passed here selects which binding class is built for the view before the cast
    // to this type.
    return (XthemeViewFloatItemBinding)bind(bindingComponent, view, R.layout.xtheme_view_float_item);
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static XthemeViewFloatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
    // As with LayoutInflater.inflate, container supplies layout parameters even when
    // attachToParent is false.
    return (XthemeViewFloatItemBinding)inflateInternal(inflater, R.layout.xtheme_view_float_item, container, attachToParent, bindingComponent);
  }

  @NonNull
  public static XthemeViewFloatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static XthemeViewFloatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return (XthemeViewFloatItemBinding)inflateInternal(inflater, R.layout.xtheme_view_float_item, null, false, bindingComponent);
  }
}
