/*
 * Binds the xtheme_component_banner_item layout. It exposes the root ConstraintLayout, a
 * CommonImageView and a nested XthemeViewCountDownBinding for an included count-down layout.
 * XthemeComponentBannerItemBindingImpl fills these from its mapping slots 0, 2 and 1. The
 * overloads without a component use the default DataBindingComponent and pass
 * R.layout.xtheme_component_banner_item to ViewDataBinding.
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
import com.cyvozo.component.view.CommonImageView;

public abstract class XthemeComponentBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CommonImageView image;

  /**
   * The included layout's own binding, not a plain view. Rebinds, pending checks and lifecycle
   * owners of this binding are passed on to it.
   */
  @NonNull
  public final XthemeViewCountDownBinding viewCountDown;

  /**
   * clRoot is the root of this layout. viewCountDown is an already-built child binding, which the
   * subclass also registers as a contained binding.
   */
  public XthemeComponentBannerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, CommonImageView image,
      XthemeViewCountDownBinding viewCountDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.image = image;
    this.viewCountDown = viewCountDown;
  }

  public static XthemeComponentBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XthemeComponentBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static XthemeComponentBannerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the binding is resolved by R.layout.xtheme_component_banner_item.
    return (XthemeComponentBannerItemBinding)bind(component, view, R.layout.xtheme_component_banner_item);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static XthemeComponentBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated under root and attached only when attachToRoot is true.
    return (XthemeComponentBannerItemBinding)inflateInternal(inflater, R.layout.xtheme_component_banner_item, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeComponentBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static XthemeComponentBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, so the caller must add getRoot() to a parent.
    return (XthemeComponentBannerItemBinding)inflateInternal(inflater, R.layout.xtheme_component_banner_item, null, false, component);
  }
}
