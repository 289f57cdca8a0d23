package com.zalrotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.carbs.android.expandabletextview.library.ExpandableTextView;
import com.zalrotia.hlvideo.drama.widget.TouchLimitFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public abstract class HaoluFragmentVideoBinding extends ViewDataBinding {
  @NonNull
  public final TouchLimitFrameLayout c;

  @NonNull
  public final LinearLayout a;

  @NonNull
  public final TextView f;

  @NonNull
  public final ExpandableTextView e;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView d;

  protected HaoluFragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TouchLimitFrameLayout c,
      LinearLayout a,
      TextView f,
      ExpandableTextView e,
      TextView h,
      TextView g,
      TextView d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c = c;
    this.a = a;
    this.f = f;
    this.e = e;
    this.h = h;
    this.g = g;
    this.d = d;
  }

  @NonNull
  public static HaoluFragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaoluFragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HaoluFragmentVideoBinding>inflateInternal(inflater, R.layout.haolu_fragment_video, root, attachToRoot, component);
  }

  @NonNull
  public static HaoluFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaoluFragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HaoluFragmentVideoBinding>inflateInternal(inflater, R.layout.haolu_fragment_video, null, false, component);
  }

  public static HaoluFragmentVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HaoluFragmentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (HaoluFragmentVideoBinding)bind(component, view, R.layout.haolu_fragment_video);
  }
}
