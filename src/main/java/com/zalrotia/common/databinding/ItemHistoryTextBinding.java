package com.zalrotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public abstract class ItemHistoryTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  protected ItemHistoryTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @NonNull
  public static ItemHistoryTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryTextBinding>inflateInternal(inflater, R.layout.item_history_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryTextBinding>inflateInternal(inflater, R.layout.item_history_text, null, false, component);
  }

  public static ItemHistoryTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHistoryTextBinding)bind(component, view, R.layout.item_history_text);
  }
}
