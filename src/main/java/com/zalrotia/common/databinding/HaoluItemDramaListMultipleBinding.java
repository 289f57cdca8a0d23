package com.zalrotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zalrotia.hlvideo.drama.widget.DramaFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public abstract class HaoluItemDramaListMultipleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView imgDramaLabel;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDramaLabel;

  @NonNull
  public final LinearLayout moneyLayout;

  @NonNull
  public final DramaFrameLayout playContainer;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvType;

  protected HaoluItemDramaListMultipleBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCover, ConstraintLayout clItem, ImageView imgDramaLabel, ImageView ivCover, ImageView ivDramaLabel, LinearLayout moneyLayout, DramaFrameLayout playContainer, TextView tvMoney, TextView tvTitle, TextView tvTotal, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCover = clCover;
    this.clItem = clItem;
    this.imgDramaLabel = imgDramaLabel;
    this.ivCover = ivCover;
    this.ivDramaLabel = ivDramaLabel;
    this.moneyLayout = moneyLayout;
    this.playContainer = playContainer;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvType = tvType;
  }

  @NonNull
  public static HaoluItemDramaListMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaoluItemDramaListMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HaoluItemDramaListMultipleBinding>inflateInternal(inflater, R.layout.haolu_item_drama_list_multiple, root, attachToRoot, component);
  }

  @NonNull
  public static HaoluItemDramaListMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaoluItemDramaListMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HaoluItemDramaListMultipleBinding>inflateInternal(inflater, R.layout.haolu_item_drama_list_multiple, null, false, component);
  }

  public static HaoluItemDramaListMultipleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HaoluItemDramaListMultipleBinding bind(@NonNull View view, @Nullable Object component) {
    return (HaoluItemDramaListMultipleBinding)bind(component, view, R.layout.haolu_item_drama_list_multiple);
  }
}
