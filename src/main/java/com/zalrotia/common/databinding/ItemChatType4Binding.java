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


public abstract class ItemChatType4Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImg;

  @NonNull
  public final android.widget.TextView tvContent;

  protected ItemChatType4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivImg,
      android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemChatType4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatType4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatType4Binding>inflateInternal(inflater, R.layout.item_chat_type_4, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatType4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChatType4Binding>inflateInternal(inflater, R.layout.item_chat_type_4, null, false, component);
  }

  public static ItemChatType4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatType4Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatType4Binding)bind(component, view, R.layout.item_chat_type_4);
  }
}
