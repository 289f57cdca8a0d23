package com.xy.xframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.webkit.WebView;
import com.xy.xframework.R;
import com.xy.xframework.web.WebBaseNativeViewModel;

public abstract class BaseWebViewNativeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final WebView mWebView;

  @Bindable
  protected WebBaseNativeViewModel mViewModel;

  protected BaseWebViewNativeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView mWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mWebView = mWebView;
  }

  public abstract void setViewModel(@Nullable WebBaseNativeViewModel viewModel);

  @Nullable
  public WebBaseNativeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BaseWebViewNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseWebViewNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseWebViewNativeLayoutBinding>inflateInternal(inflater, R.layout.base_web_view_native_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BaseWebViewNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseWebViewNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseWebViewNativeLayoutBinding>inflateInternal(inflater, R.layout.base_web_view_native_layout, null, false, component);
  }

  public static BaseWebViewNativeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseWebViewNativeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BaseWebViewNativeLayoutBinding)bind(component, view, R.layout.base_web_view_native_layout);
  }
}
