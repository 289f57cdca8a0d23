/*
 * Binds the xtheme_component_banner_view layout, whose single bound view is a FrameLayout exposed
 * as flContainer. XthemeComponentBannerViewBindingImpl takes it from mapping slot 0, so
 * flContainer is also the root. The overloads without a component use the default
 * DataBindingComponent and pass R.layout.xtheme_component_banner_view to ViewDataBinding.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public abstract class XthemeComponentBannerViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * The subclass supplies the container it found. The final field keeps that reference for the
   * life of the binding.
   */
  public XthemeComponentBannerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  /**
   * Expects a view from an inflated xtheme_component_banner_view layout.
   */
  public static XthemeComponentBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XthemeComponentBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static XthemeComponentBannerViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the binding is looked up by this layout id.
    return (XthemeComponentBannerViewBinding)bind(component, view, R.layout.xtheme_component_banner_view);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static XthemeComponentBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated under root and added to it only when attachToRoot is true.
    return (XthemeComponentBannerViewBinding)inflateInternal(inflater, R.layout.xtheme_component_banner_view, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeComponentBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static XthemeComponentBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached tree that the caller must attach.
    return (XthemeComponentBannerViewBinding)inflateInternal(inflater, R.layout.xtheme_component_banner_view, null, false, component);
  }
}
