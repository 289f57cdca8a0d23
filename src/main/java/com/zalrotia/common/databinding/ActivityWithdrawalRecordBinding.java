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


public abstract class ActivityWithdrawalRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout clRecordEmpty;

  @NonNull
  public final android.widget.LinearLayout clWithdrawalRecord;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWithdrawal;

  @NonNull
  public final android.widget.TextView tvBottomLine;

  @NonNull
  public final android.widget.TextView tvDinText;

  protected ActivityWithdrawalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clRecordEmpty,
      android.widget.LinearLayout clWithdrawalRecord,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView rvWithdrawal,
      android.widget.TextView tvBottomLine,
      android.widget.TextView tvDinText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRecordEmpty = clRecordEmpty;
    this.clWithdrawalRecord = clWithdrawalRecord;
    this.refreshLayout = refreshLayout;
    this.rvWithdrawal = rvWithdrawal;
    this.tvBottomLine = tvBottomLine;
    this.tvDinText = tvDinText;
  }

  @NonNull
  public static ActivityWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawalRecordBinding>inflateInternal(inflater, R.layout.activity_withdrawal_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawalRecordBinding>inflateInternal(inflater, R.layout.activity_withdrawal_record, null, false, component);
  }

  public static ActivityWithdrawalRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawalRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWithdrawalRecordBinding)bind(component, view, R.layout.activity_withdrawal_record);
  }
}
