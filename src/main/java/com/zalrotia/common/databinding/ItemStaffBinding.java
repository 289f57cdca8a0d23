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


public abstract class ItemStaffBinding extends ViewDataBinding {
  @Bindable
  protected com.zalrotia.hlvideo.ui.chat.bean.ChatBean mChat;

  protected ItemStaffBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setChat(@Nullable com.zalrotia.hlvideo.ui.chat.bean.ChatBean chat);

  @Nullable
  public com.zalrotia.hlvideo.ui.chat.bean.ChatBean getChat() {
    return mChat;
  }

  @NonNull
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStaffBinding>inflateInternal(inflater, R.layout.item_staff, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemStaffBinding>inflateInternal(inflater, R.layout.item_staff, null, false, component);
  }

  public static ItemStaffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStaffBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStaffBinding)bind(component, view, R.layout.item_staff);
  }
}
