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


public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout a;

  @NonNull
  public final android.widget.LinearLayout b;

  @NonNull
  public final android.widget.ImageView d;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView e;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView f;

  @NonNull
  public final com.zalrotia.common.databinding.ViewLayoutTixianConditionBinding g;

  @NonNull
  public final com.zalrotia.common.databinding.ViewLayoutTixianConditionBinding h;

  @NonNull
  public final android.widget.TextView i;

  @NonNull
  public final android.widget.TextView j;

  @NonNull
  public final android.widget.TextView k;

  @NonNull
  public final android.widget.TextView l;

  @NonNull
  public final android.widget.TextView m;

  @NonNull
  public final android.widget.TextView n;

  @NonNull
  public final android.widget.TextView o;

  @NonNull
  public final android.widget.TextView p;

  @NonNull
  public final android.widget.TextView q;

  @NonNull
  public final androidx.core.widget.NestedScrollView s;

  protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout a,
      android.widget.LinearLayout b,
      android.widget.ImageView d,
      androidx.recyclerview.widget.RecyclerView e,
      androidx.recyclerview.widget.RecyclerView f,
      com.zalrotia.common.databinding.ViewLayoutTixianConditionBinding g,
      com.zalrotia.common.databinding.ViewLayoutTixianConditionBinding h,
      android.widget.TextView i,
      android.widget.TextView j,
      android.widget.TextView k,
      android.widget.TextView l,
      android.widget.TextView m,
      android.widget.TextView n,
      android.widget.TextView o,
      android.widget.TextView p,
      android.widget.TextView q,
      androidx.core.widget.NestedScrollView s) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.s = s;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, null, false, component);
  }

  public static ActivityWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWithdrawalBinding)bind(component, view, R.layout.activity_withdrawal);
  }
}
