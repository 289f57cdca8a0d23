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


public abstract class ItemChatHeadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView contentText;

  protected ItemChatHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  @NonNull
  public static ItemChatHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatHeadBinding>inflateInternal(inflater, R.layout.item_chat_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChatHeadBinding>inflateInternal(inflater, R.layout.item_chat_head, null, false, component);
  }

  public static ItemChatHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatHeadBinding)bind(component, view, R.layout.item_chat_head);
  }
}
