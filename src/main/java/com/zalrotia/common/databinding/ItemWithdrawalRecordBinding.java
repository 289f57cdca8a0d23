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


public abstract class ItemWithdrawalRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView withdrawalNum;

  @NonNull
  public final android.widget.TextView withdrawalStatus;

  @NonNull
  public final android.widget.TextView withdrawalTime;

  @NonNull
  public final android.widget.TextView withdrawalType;

  protected ItemWithdrawalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView withdrawalNum,
      android.widget.TextView withdrawalStatus,
      android.widget.TextView withdrawalTime,
      android.widget.TextView withdrawalType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.withdrawalNum = withdrawalNum;
    this.withdrawalStatus = withdrawalStatus;
    this.withdrawalTime = withdrawalTime;
    this.withdrawalType = withdrawalType;
  }

  @NonNull
  public static ItemWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawalRecordBinding>inflateInternal(inflater, R.layout.item_withdrawal_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawalRecordBinding>inflateInternal(inflater, R.layout.item_withdrawal_record, null, false, component);
  }

  public static ItemWithdrawalRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithdrawalRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWithdrawalRecordBinding)bind(component, view, R.layout.item_withdrawal_record);
  }
}
