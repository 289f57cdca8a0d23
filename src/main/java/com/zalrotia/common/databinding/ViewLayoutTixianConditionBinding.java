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


public abstract class ViewLayoutTixianConditionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout a;

  @NonNull
  public final android.widget.LinearLayout c;

  @NonNull
  public final android.widget.LinearLayout d;

  @NonNull
  public final com.zalrotia.common.view.WithdrawalProgressBar e;

  @NonNull
  public final android.widget.ImageView f;

  @NonNull
  public final android.widget.ImageView g;

  @NonNull
  public final android.widget.ImageView h;

  @NonNull
  public final android.widget.ImageView i;

  @NonNull
  public final android.view.View j;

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

  protected ViewLayoutTixianConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout a,
      android.widget.LinearLayout c,
      android.widget.LinearLayout d,
      com.zalrotia.common.view.WithdrawalProgressBar e,
      android.widget.ImageView f,
      android.widget.ImageView g,
      android.widget.ImageView h,
      android.widget.ImageView i,
      android.view.View j,
      android.widget.TextView k,
      android.widget.TextView l,
      android.widget.TextView m,
      android.widget.TextView n,
      android.widget.TextView o,
      android.widget.TextView p) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.c = c;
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
  }

  @NonNull
  public static ViewLayoutTixianConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLayoutTixianConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLayoutTixianConditionBinding>inflateInternal(inflater, R.layout.view_layout_tixian_condition, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLayoutTixianConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLayoutTixianConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewLayoutTixianConditionBinding>inflateInternal(inflater, R.layout.view_layout_tixian_condition, null, false, component);
  }

  public static ViewLayoutTixianConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLayoutTixianConditionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLayoutTixianConditionBinding)bind(component, view, R.layout.view_layout_tixian_condition);
  }
}
