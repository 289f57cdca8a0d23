/*
 * Binds the xtheme_component_banner_binder layout, whose only bound view is an XThemeBannerView
 * exposed as bannerView. The Impl subclass takes that view from mapping slot 0, which is the
 * layout root. The bind and inflate overloads without a component use the default
 * DataBindingComponent and pass R.layout.xtheme_component_banner_binder to ViewDataBinding, which
 * creates the binding.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.banner.XThemeBannerView;

public abstract class XthemeComponentBannerBinderBinding extends ViewDataBinding {
  @NonNull
  public final XThemeBannerView bannerView;

  /**
   * The subclass passes in the banner view it found. Because the field is final, the reference
   * cannot change after construction.
   */
  public XthemeComponentBannerBinderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XThemeBannerView bannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
  }

  /**
   * Expects a view whose tree was inflated from xtheme_component_banner_binder.
   */
  public static XthemeComponentBannerBinderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XthemeComponentBannerBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static XthemeComponentBannerBinderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the library creates the binding by layout id.
    return (XthemeComponentBannerBinderBinding)bind(component, view, R.layout.xtheme_component_banner_binder);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static XthemeComponentBannerBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated under root and attached to it only if attachToRoot is true.
    return (XthemeComponentBannerBinderBinding)inflateInternal(inflater, R.layout.xtheme_component_banner_binder, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeComponentBannerBinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static XthemeComponentBannerBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to any parent.
    return (XthemeComponentBannerBinderBinding)inflateInternal(inflater, R.layout.xtheme_component_banner_binder, null, false, component);
  }
}
