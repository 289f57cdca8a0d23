package com.xy.xframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xy.xframework.R;
import com.xy.xframework.base.XBaseViewModel;

public abstract class BaseWebViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout webContain;

  @Bindable
  protected XBaseViewModel mViewModel;

  protected BaseWebViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout webContain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webContain = webContain;
  }

  public abstract void setViewModel(@Nullable XBaseViewModel viewModel);

  @Nullable
  public XBaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BaseWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseWebViewLayoutBinding>inflateInternal(inflater, R.layout.base_web_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BaseWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseWebViewLayoutBinding>inflateInternal(inflater, R.layout.base_web_view_layout, null, false, component);
  }

  public static BaseWebViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseWebViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseWebViewLayoutBinding)bind(component, view, R.layout.base_web_view_layout);
  }
}
