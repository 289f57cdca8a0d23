package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogWatchVideoFreeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnWatch;

  public DialogWatchVideoFreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnWatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWatch = btnWatch;
  }
}
