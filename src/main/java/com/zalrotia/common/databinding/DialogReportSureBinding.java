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


public abstract class DialogReportSureBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelText;

  @NonNull
  public final android.widget.TextView sureText;

  protected DialogReportSureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancelText,
      android.widget.TextView sureText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.sureText = sureText;
  }

  @NonNull
  public static DialogReportSureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportSureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReportSureBinding>inflateInternal(inflater, R.layout.dialog_report_sure, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReportSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportSureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogReportSureBinding>inflateInternal(inflater, R.layout.dialog_report_sure, null, false, component);
  }

  public static DialogReportSureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReportSureBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogReportSureBinding)bind(component, view, R.layout.dialog_report_sure);
  }
}
