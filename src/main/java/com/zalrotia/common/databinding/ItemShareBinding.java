package com.zalrotia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemShareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView title;

  public ItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }
}
