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


public abstract class ItemChatType2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImg;

  protected ItemChatType2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
  }

  @NonNull
  public static ItemChatType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatType2Binding>inflateInternal(inflater, R.layout.item_chat_type_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChatType2Binding>inflateInternal(inflater, R.layout.item_chat_type_2, null, false, component);
  }

  public static ItemChatType2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatType2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatType2Binding)bind(component, view, R.layout.item_chat_type_2);
  }
}
