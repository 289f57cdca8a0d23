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

public abstract class XthemeDialogWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  protected XthemeDialogWebBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static XthemeDialogWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XthemeDialogWebBinding>inflateInternal(inflater, R.layout.xtheme_dialog_web, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeDialogWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<XthemeDialogWebBinding>inflateInternal(inflater, R.layout.xtheme_dialog_web, null, false, component);
  }

  public static XthemeDialogWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeDialogWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (XthemeDialogWebBinding)bind(component, view, R.layout.xtheme_dialog_web);
  }
}
