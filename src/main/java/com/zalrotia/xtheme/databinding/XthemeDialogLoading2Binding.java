package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalrotia.xtheme.R;

public abstract class XthemeDialogLoading2Binding extends ViewDataBinding {
  protected XthemeDialogLoading2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XthemeDialogLoading2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogLoading2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XthemeDialogLoading2Binding>inflateInternal(inflater, R.layout.xtheme_dialog_loading2, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeDialogLoading2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogLoading2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<XthemeDialogLoading2Binding>inflateInternal(inflater, R.layout.xtheme_dialog_loading2, null, false, component);
  }

  public static XthemeDialogLoading2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeDialogLoading2Binding bind(@NonNull View view, @Nullable Object component) {
    return (XthemeDialogLoading2Binding)bind(component, view, R.layout.xtheme_dialog_loading2);
  }
}
