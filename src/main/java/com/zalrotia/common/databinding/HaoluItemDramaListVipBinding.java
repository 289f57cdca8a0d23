package com.zalrotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import org.libpag.PAGView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public abstract class HaoluItemDramaListVipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final PAGView c;

  @NonNull
  public final RecyclerView d;

  @NonNull
  public final RecyclerView e;

  @NonNull
  public final TextView f;

  protected HaoluItemDramaListVipBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout a, ImageView b, PAGView c, RecyclerView d, RecyclerView e, TextView f) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @NonNull
  public static HaoluItemDramaListVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaoluItemDramaListVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HaoluItemDramaListVipBinding>inflateInternal(inflater, R.layout.haolu_item_drama_list_vip, root, attachToRoot, component);
  }

  @NonNull
  public static HaoluItemDramaListVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaoluItemDramaListVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HaoluItemDramaListVipBinding>inflateInternal(inflater, R.layout.haolu_item_drama_list_vip, null, false, component);
  }

  public static HaoluItemDramaListVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HaoluItemDramaListVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (HaoluItemDramaListVipBinding)bind(component, view, R.layout.haolu_item_drama_list_vip);
  }
}
