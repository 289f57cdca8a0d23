package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalrotia.xtheme.R;

public abstract class XthemeDialogLoading3Binding extends ViewDataBinding {
  protected XthemeDialogLoading3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XthemeDialogLoading3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogLoading3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XthemeDialogLoading3Binding>inflateInternal(inflater, R.layout.xtheme_dialog_loading3, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeDialogLoading3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogLoading3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<XthemeDialogLoading3Binding>inflateInternal(inflater, R.layout.xtheme_dialog_loading3, null, false, component);
  }

  public static XthemeDialogLoading3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeDialogLoading3Binding bind(@NonNull View view, @Nullable Object component) {
    return (XthemeDialogLoading3Binding)bind(component, view, R.layout.xtheme_dialog_loading3);
  }
}
