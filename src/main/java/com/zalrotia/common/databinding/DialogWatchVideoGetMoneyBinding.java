package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogWatchVideoGetMoneyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeView;

  public DialogWatchVideoGetMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
  }
}
