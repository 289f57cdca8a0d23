package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalrotia.xtheme.R;

public abstract class XthemeDialogDevelopBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final EditText editPs;

  protected XthemeDialogDevelopBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCommit, EditText editPs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.editPs = editPs;
  }

  @NonNull
  public static XthemeDialogDevelopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogDevelopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XthemeDialogDevelopBinding>inflateInternal(inflater, R.layout.xtheme_dialog_develop, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeDialogDevelopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogDevelopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<XthemeDialogDevelopBinding>inflateInternal(inflater, R.layout.xtheme_dialog_develop, null, false, component);
  }

  public static XthemeDialogDevelopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeDialogDevelopBinding bind(@NonNull View view, @Nullable Object component) {
    return (XthemeDialogDevelopBinding)bind(component, view, R.layout.xtheme_dialog_develop);
  }
}
