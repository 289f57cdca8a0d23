package com.zalrotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cyvozo.component.view.MoreTextItemLayout;
import com.google.android.flexbox.FlexboxLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout b;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final EditText e;

  @NonNull
  public final FlexboxLayout f;

  @NonNull
  public final MoreTextItemLayout g;

  @NonNull
  public final ImageView h;

  @NonNull
  public final RecyclerView i;

  @NonNull
  public final RecyclerView j;

  @NonNull
  public final TextView m;

  @NonNull
  public final ImageView r;

  @NonNull
  public final ImageView s;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout b, LinearLayout c, LinearLayout d, EditText e, FlexboxLayout f, MoreTextItemLayout g, ImageView h, RecyclerView i, RecyclerView j, TextView m, ImageView r, ImageView s) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.m = m;
    this.r = r;
    this.s = s;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
