/*
 * Gives typed access to the banner pager and its FrameLayout root in the xtheme_view_banner
 * layout, through static factories. Each overload that takes no component adds DataBindingUtil's
 * default component. The inflate paths end at ViewDataBinding.inflateInternal with this layout's
 * id, and the bind paths end at ViewDataBinding.bind. A concrete subclass locates the views and
 * passes them to the constructor.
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
import com.zhpan.bannerview.BannerViewPager;

public abstract class XthemeViewBannerBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final FrameLayout clRoot;

  public XthemeViewBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager banner, FrameLayout clRoot) {
    // The parent constructor runs first; _localFieldCount tells the parent how many observable
    // fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clRoot = clRoot;
  }

  @NonNull
  public static XthemeViewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree comes back with no parent, through the component overload with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout params until a caller adds it
    // somewhere.
    return ViewDataBinding.<XthemeViewBannerBinding>inflateInternal(inflater, R.layout.xtheme_view_banner, null, false, component);
  }

  @NonNull
  public static XthemeViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller choose whether the banner joins root at once or only borrows its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XthemeViewBannerBinding>inflateInternal(inflater, R.layout.xtheme_view_banner, root, attachToRoot, component);
  }

  public static XthemeViewBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeViewBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from xtheme_view_banner.
    return (XthemeViewBannerBinding)bind(component, view, R.layout.xtheme_view_banner);
  }
}
