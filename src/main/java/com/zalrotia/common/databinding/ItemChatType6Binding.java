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


public abstract class ItemChatType6Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImg;

  @NonNull
  public final org.libpag.PAGView pagView;

  protected ItemChatType6Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivImg,
      org.libpag.PAGView pagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.pagView = pagView;
  }

  @NonNull
  public static ItemChatType6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatType6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatType6Binding>inflateInternal(inflater, R.layout.item_chat_type_6, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatType6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatType6Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChatType6Binding>inflateInternal(inflater, R.layout.item_chat_type_6, null, false, component);
  }

  public static ItemChatType6Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatType6Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatType6Binding)bind(component, view, R.layout.item_chat_type_6);
  }
}
