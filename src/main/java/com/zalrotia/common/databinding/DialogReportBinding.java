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


public abstract class DialogReportBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeImage;

  @NonNull
  public final android.widget.ImageView ivUserHead;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView reportText;

  @NonNull
  public final android.widget.TextView userIdText;

  @NonNull
  public final android.widget.TextView userNameText;

  protected DialogReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeImage,
      android.widget.ImageView ivUserHead,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView reportText,
      android.widget.TextView userIdText,
      android.widget.TextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.ivUserHead = ivUserHead;
    this.recyclerView = recyclerView;
    this.reportText = reportText;
    this.userIdText = userIdText;
    this.userNameText = userNameText;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReportBinding>inflateInternal(inflater, R.layout.dialog_report, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogReportBinding>inflateInternal(inflater, R.layout.dialog_report, null, false, component);
  }

  public static DialogReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogReportBinding)bind(component, view, R.layout.dialog_report);
  }
}
