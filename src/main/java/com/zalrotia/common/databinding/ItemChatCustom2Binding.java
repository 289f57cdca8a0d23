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


public abstract class ItemChatCustom2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout clContent;

  @NonNull
  public final android.widget.ImageView ivGainGoods;

  @NonNull
  public final android.widget.ImageView ivLuckGoods;

  @NonNull
  public final android.widget.ImageView ivUserHead;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvGainDataName;

  @NonNull
  public final android.widget.TextView tvGainDataPrice;

  @NonNull
  public final android.widget.TextView tvLuckGoodsName;

  @NonNull
  public final android.widget.TextView tvLuckGoodsPrice;

  @NonNull
  public final android.widget.TextView tvLuckIpName;

  @NonNull
  public final android.widget.TextView tvUserNickName;

  protected ItemChatCustom2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clContent,
      android.widget.ImageView ivGainGoods,
      android.widget.ImageView ivLuckGoods,
      android.widget.ImageView ivUserHead,
      android.widget.TextView tvContent,
      android.widget.TextView tvGainDataName,
      android.widget.TextView tvGainDataPrice,
      android.widget.TextView tvLuckGoodsName,
      android.widget.TextView tvLuckGoodsPrice,
      android.widget.TextView tvLuckIpName,
      android.widget.TextView tvUserNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivGainGoods = ivGainGoods;
    this.ivLuckGoods = ivLuckGoods;
    this.ivUserHead = ivUserHead;
    this.tvContent = tvContent;
    this.tvGainDataName = tvGainDataName;
    this.tvGainDataPrice = tvGainDataPrice;
    this.tvLuckGoodsName = tvLuckGoodsName;
    this.tvLuckGoodsPrice = tvLuckGoodsPrice;
    this.tvLuckIpName = tvLuckIpName;
    this.tvUserNickName = tvUserNickName;
  }

  @NonNull
  public static ItemChatCustom2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatCustom2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatCustom2Binding>inflateInternal(inflater, R.layout.item_chat_custom_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatCustom2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatCustom2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChatCustom2Binding>inflateInternal(inflater, R.layout.item_chat_custom_2, null, false, component);
  }

  public static ItemChatCustom2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatCustom2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatCustom2Binding)bind(component, view, R.layout.item_chat_custom_2);
  }
}
