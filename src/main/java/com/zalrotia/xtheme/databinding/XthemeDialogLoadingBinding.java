package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalrotia.xtheme.R;

public abstract class XthemeDialogLoadingBinding extends ViewDataBinding {
  protected XthemeDialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XthemeDialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XthemeDialogLoadingBinding>inflateInternal(inflater, R.layout.xtheme_dialog_loading, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<XthemeDialogLoadingBinding>inflateInternal(inflater, R.layout.xtheme_dialog_loading, null, false, component);
  }

  public static XthemeDialogLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeDialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (XthemeDialogLoadingBinding)bind(component, view, R.layout.xtheme_dialog_loading);
  }
}
