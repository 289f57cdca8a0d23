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


public abstract class ItemWithdrawalLevelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amount;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView tips;

  @NonNull
  public final android.widget.TextView yuan;

  protected ItemWithdrawalLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView amount,
      android.widget.LinearLayout rootLayout,
      android.widget.TextView tips,
      android.widget.TextView yuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.rootLayout = rootLayout;
    this.tips = tips;
    this.yuan = yuan;
  }

  @NonNull
  public static ItemWithdrawalLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawalLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawalLevelBinding>inflateInternal(inflater, R.layout.item_withdrawal_level, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWithdrawalLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawalLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawalLevelBinding>inflateInternal(inflater, R.layout.item_withdrawal_level, null, false, component);
  }

  public static ItemWithdrawalLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithdrawalLevelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWithdrawalLevelBinding)bind(component, view, R.layout.item_withdrawal_level);
  }
}
