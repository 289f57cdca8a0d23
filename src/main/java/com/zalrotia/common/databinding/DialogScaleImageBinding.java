package com.zalrotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;


public abstract class DialogScaleImageBinding extends ViewDataBinding {
  @NonNull
  public final com.zalrotia.hlvideo.ui.chat.view.ScaleView ivImage;

  protected DialogScaleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zalrotia.hlvideo.ui.chat.view.ScaleView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static DialogScaleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScaleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogScaleImageBinding>inflateInternal(inflater, R.layout.dialog_scale_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScaleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScaleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogScaleImageBinding>inflateInternal(inflater, R.layout.dialog_scale_image, null, false, component);
  }

  public static DialogScaleImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScaleImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogScaleImageBinding)bind(component, view, R.layout.dialog_scale_image);
  }
}
