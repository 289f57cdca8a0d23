package com.zalrotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public abstract class ItemDramaHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final View firstView;

  @NonNull
  public final ImageView imgDramaMainCover;

  @NonNull
  public final View lastView;

  @NonNull
  public final LinearLayout moneyLayout;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWatched;

  protected ItemDramaHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, View firstView, ImageView imgDramaMainCover, View lastView, LinearLayout moneyLayout, TextView tvMoney, TextView tvTitle, TextView tvTotal, TextView tvType, TextView tvWatched) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstView = firstView;
    this.imgDramaMainCover = imgDramaMainCover;
    this.lastView = lastView;
    this.moneyLayout = moneyLayout;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvType = tvType;
    this.tvWatched = tvWatched;
  }

  @NonNull
  public static ItemDramaHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDramaHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDramaHistoryListBinding>inflateInternal(inflater, R.layout.item_drama_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDramaHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDramaHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDramaHistoryListBinding>inflateInternal(inflater, R.layout.item_drama_history_list, null, false, component);
  }

  public static ItemDramaHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDramaHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDramaHistoryListBinding)bind(component, view, R.layout.item_drama_history_list);
  }
}
