package com.zalrotia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTabMineFuncInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView arrow;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.view.View newAppBadge;

  @NonNull
  public final android.widget.TextView rightText;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchButton;

  @NonNull
  public final android.view.View vIcon;

  public ItemTabMineFuncInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView arrow,
      android.widget.TextView name,
      android.view.View newAppBadge,
      android.widget.TextView rightText,
      androidx.appcompat.widget.SwitchCompat switchButton,
      android.view.View vIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.name = name;
    this.newAppBadge = newAppBadge;
    this.rightText = rightText;
    this.switchButton = switchButton;
    this.vIcon = vIcon;
  }
}
