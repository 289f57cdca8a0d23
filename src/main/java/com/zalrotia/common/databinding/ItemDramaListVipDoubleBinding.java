package com.zalrotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public abstract class ItemDramaListVipDoubleBinding extends ViewDataBinding {
  @NonNull
  public final View firstView;

  @NonNull
  public final ImageView imgCoverMain;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final View lastView;

  @NonNull
  public final TextView tvTitle;

  protected ItemDramaListVipDoubleBinding(Object _bindingComponent, View _root, int _localFieldCount, View firstView, ImageView imgCoverMain, ImageView imgLock, View lastView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstView = firstView;
    this.imgCoverMain = imgCoverMain;
    this.imgLock = imgLock;
    this.lastView = lastView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDramaListVipDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDramaListVipDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDramaListVipDoubleBinding>inflateInternal(inflater, R.layout.item_drama_list_vip_double, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDramaListVipDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDramaListVipDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDramaListVipDoubleBinding>inflateInternal(inflater, R.layout.item_drama_list_vip_double, null, false, component);
  }

  public static ItemDramaListVipDoubleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDramaListVipDoubleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDramaListVipDoubleBinding)bind(component, view, R.layout.item_drama_list_vip_double);
  }
}
