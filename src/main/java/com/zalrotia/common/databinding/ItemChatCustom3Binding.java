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


public abstract class ItemChatCustom3Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout clGoods;

  @NonNull
  public final android.widget.ImageView ivBtn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvContent;

  protected ItemChatCustom3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clGoods,
      android.widget.ImageView ivBtn,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGoods = clGoods;
    this.ivBtn = ivBtn;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemChatCustom3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatCustom3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatCustom3Binding>inflateInternal(inflater, R.layout.item_chat_custom_3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatCustom3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatCustom3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChatCustom3Binding>inflateInternal(inflater, R.layout.item_chat_custom_3, null, false, component);
  }

  public static ItemChatCustom3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatCustom3Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatCustom3Binding)bind(component, view, R.layout.item_chat_custom_3);
  }
}
