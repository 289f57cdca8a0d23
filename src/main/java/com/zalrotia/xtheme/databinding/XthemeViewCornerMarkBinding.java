/*
 * Exposes the four views of the xtheme_view_corner_mark layout, with static factories that inflate
 * it or attach to an inflated tree. Of the four, dotCornerMark is typed only as View, while the
 * mark image and mark text are an ImageView and a TextView. Overloads without a component add
 * DataBindingUtil's default component and pass on to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public abstract class XthemeViewCornerMarkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Typed as a plain View, so only View methods such as visibility and background are available on
   * it without a cast.
   */
  @NonNull
  public final View dotCornerMark;

  @NonNull
  public final ImageView ivCornerMark;

  @NonNull
  public final TextView tvCornerMark;

  public XthemeViewCornerMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, View dotCornerMark, ImageView ivCornerMark, TextView tvCornerMark) {
    // Must come before the field assignments; the subclass passes 0 watched fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.dotCornerMark = dotCornerMark;
    this.ivCornerMark = ivCornerMark;
    this.tvCornerMark = tvCornerMark;
  }

  @NonNull
  public static XthemeViewCornerMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeViewCornerMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root gets no layout params from any
    // container.
    return ViewDataBinding.<XthemeViewCornerMarkBinding>inflateInternal(inflater, R.layout.xtheme_view_corner_mark, null, false, component);
  }

  @NonNull
  public static XthemeViewCornerMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form so the mark gets layout params from the container it is placed in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeViewCornerMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, inflateInternal adds the tree to root before returning the binding.
    return ViewDataBinding.<XthemeViewCornerMarkBinding>inflateInternal(inflater, R.layout.xtheme_view_corner_mark, root, attachToRoot, component);
  }

  public static XthemeViewCornerMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeViewCornerMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from xtheme_view_corner_mark, or the returned binding will not be of this
    // type and the cast fails.
    return (XthemeViewCornerMarkBinding)bind(component, view, R.layout.xtheme_view_corner_mark);
  }
}
