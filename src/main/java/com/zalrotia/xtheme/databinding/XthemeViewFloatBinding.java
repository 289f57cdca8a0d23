/*
 * Abstract holder for the float layout that keeps the root ConstraintLayout and seven
 * XThemeFloatItemView children as final fields. It offers static bind and inflate entry points
 * that end in ViewDataBinding's bind or inflateInternal with R.layout.xtheme_view_float, and each
 * result is cast to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers normally use those.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.floatView.XThemeFloatItemView;

public abstract class XthemeViewFloatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final XThemeFloatItemView floatBottomView;

  @NonNull
  public final XThemeFloatItemView floatView1;

  @NonNull
  public final XThemeFloatItemView floatView2;

  @NonNull
  public final XThemeFloatItemView floatView3;

  @NonNull
  public final XThemeFloatItemView floatView4;

  @NonNull
  public final XThemeFloatItemView floatView5;

  @NonNull
  public final XThemeFloatItemView floatView6;

  /**
   * _localFieldCount goes to the superclass as the number of observed fields, and the view
   * arguments arrive already cast by the subclass in this fixed order.
   */
  public XthemeViewFloatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, XThemeFloatItemView floatBottomView, XThemeFloatItemView floatView1,
      XThemeFloatItemView floatView2, XThemeFloatItemView floatView3,
      XThemeFloatItemView floatView4, XThemeFloatItemView floatView5,
      XThemeFloatItemView floatView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.floatBottomView = floatBottomView;
    this.floatView1 = floatView1;
    this.floatView2 = floatView2;
    this.floatView3 = floatView3;
    this.floatView4 = floatView4;
    this.floatView5 = floatView5;
    this.floatView6 = floatView6;
  }

  public static XthemeViewFloatBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XthemeViewFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static XthemeViewFloatBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id passed here selects which binding class is built for the view before the cast
    // to this type.
    return (XthemeViewFloatBinding)bind(bindingComponent, view, R.layout.xtheme_view_float);
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static XthemeViewFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
    // As with LayoutInflater.inflate, container supplies layout parameters even when
    // attachToParent is false.
    return (XthemeViewFloatBinding)inflateInternal(inflater, R.layout.xtheme_view_float, container, attachToParent, bindingComponent);
  }

  @NonNull
  public static XthemeViewFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static XthemeViewFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return (XthemeViewFloatBinding)inflateInternal(inflater, R.layout.xtheme_view_float, null, false, bindingComponent);
  }
}
