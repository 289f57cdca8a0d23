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


public abstract class ItemChatType3Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImg;

  protected ItemChatType3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
  }

  @NonNull
  public static ItemChatType3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatType3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatType3Binding>inflateInternal(inflater, R.layout.item_chat_type_3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatType3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChatType3Binding>inflateInternal(inflater, R.layout.item_chat_type_3, null, false, component);
  }

  public static ItemChatType3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatType3Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatType3Binding)bind(component, view, R.layout.item_chat_type_3);
  }
}
