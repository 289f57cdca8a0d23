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


public abstract class ItemEmojiBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivEmoji;

  protected ItemEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmoji = ivEmoji;
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEmojiBinding>inflateInternal(inflater, R.layout.item_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemEmojiBinding>inflateInternal(inflater, R.layout.item_emoji, null, false, component);
  }

  public static ItemEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEmojiBinding)bind(component, view, R.layout.item_emoji);
  }
}
