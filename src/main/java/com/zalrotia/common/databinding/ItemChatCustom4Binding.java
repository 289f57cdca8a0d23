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


public abstract class ItemChatCustom4Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout clGoods;

  @NonNull
  public final android.widget.ImageView ivGoods;

  @NonNull
  public final android.widget.ImageView ivGoods1;

  @NonNull
  public final android.widget.ImageView ivGoods2;

  @NonNull
  public final android.widget.ImageView ivGoods3;

  @NonNull
  public final android.widget.ImageView ivGoods4;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvPriceRange;

  protected ItemChatCustom4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clGoods,
      android.widget.ImageView ivGoods,
      android.widget.ImageView ivGoods1,
      android.widget.ImageView ivGoods2,
      android.widget.ImageView ivGoods3,
      android.widget.ImageView ivGoods4,
      android.widget.TextView tvDesc,
      android.widget.TextView tvName,
      android.widget.TextView tvPrice,
      android.widget.TextView tvPriceRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGoods = clGoods;
    this.ivGoods = ivGoods;
    this.ivGoods1 = ivGoods1;
    this.ivGoods2 = ivGoods2;
    this.ivGoods3 = ivGoods3;
    this.ivGoods4 = ivGoods4;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceRange = tvPriceRange;
  }

  @NonNull
  public static ItemChatCustom4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatCustom4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatCustom4Binding>inflateInternal(inflater, R.layout.item_chat_custom_4, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatCustom4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatCustom4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChatCustom4Binding>inflateInternal(inflater, R.layout.item_chat_custom_4, null, false, component);
  }

  public static ItemChatCustom4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatCustom4Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatCustom4Binding)bind(component, view, R.layout.item_chat_custom_4);
  }
}
