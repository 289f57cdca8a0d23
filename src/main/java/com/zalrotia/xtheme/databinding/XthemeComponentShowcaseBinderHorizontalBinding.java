/*
 * Holds typed references to the views of the horizontal showcase layout, plus static factories
 * that either inflate that layout or attach to a view tree that is already inflated. Every factory
 * ends in a ViewDataBinding helper keyed by R.layout.xtheme_component_showcase_binder_horizontal.
 * That helper yields a concrete subclass, which fills the final fields through the constructor.
 * The overloads without a component fetch DataBindingUtil's default component and forward it, so
 * callers normally need only inflate(inflater), inflate(inflater, root, attach) or bind(view).
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.HorizontalScrollBar;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public abstract class XthemeComponentShowcaseBinderHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final IndicatorView bannerIndicator;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final HorizontalScrollBar horizonScrollBar;

  @NonNull
  public final HorizontalScrollView horizonScrollView;

  @NonNull
  public final LinearLayoutCompat scrollContainer;

  @NonNull
  public final LinearLayoutCompat viewBanner;

  @NonNull
  public final LinearLayoutCompat viewScroll;

  /**
   * Stores views the subclass has already located, each exactly once. Argument order must match
   * what the subclass passes: three parameters share the LinearLayoutCompat type, so a swap would
   * compile but point fields at the wrong views.
   */
  public XthemeComponentShowcaseBinderHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BannerViewPager banner, IndicatorView bannerIndicator,
      ConstraintLayout clRoot, HorizontalScrollBar horizonScrollBar,
      HorizontalScrollView horizonScrollView, LinearLayoutCompat scrollContainer,
      LinearLayoutCompat viewBanner, LinearLayoutCompat viewScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.clRoot = clRoot;
    this.horizonScrollBar = horizonScrollBar;
    this.horizonScrollView = horizonScrollView;
    this.scrollContainer = scrollContainer;
    this.viewBanner = viewBanner;
    this.viewScroll = viewScroll;
  }

  @NonNull
  public static XthemeComponentShowcaseBinderHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XthemeComponentShowcaseBinderHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeComponentShowcaseBinderHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates through DataBindingUtil; root and attachToRoot act as in LayoutInflater.inflate, so
    // with a null root the returned root view has no parent.
    return ViewDataBinding.<XthemeComponentShowcaseBinderHorizontalBinding>inflateInternal(inflater, R.layout.xtheme_component_showcase_binder_horizontal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static XthemeComponentShowcaseBinderHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false, which leaves
    // adding the root view to the caller.
    return ViewDataBinding.<XthemeComponentShowcaseBinderHorizontalBinding>inflateInternal(inflater, R.layout.xtheme_component_showcase_binder_horizontal, null, false, component);
  }

  public static XthemeComponentShowcaseBinderHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeComponentShowcaseBinderHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view by this layout id; the cast relies on that lookup
    // producing this binding type.
    return (XthemeComponentShowcaseBinderHorizontalBinding)bind(component, view, R.layout.xtheme_component_showcase_binder_horizontal);
  }
}
