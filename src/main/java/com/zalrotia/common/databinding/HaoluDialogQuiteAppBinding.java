package com.zalrotia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HaoluDialogQuiteAppBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView btnExit;

  @NonNull
  public final android.widget.TextView btnTask;

  public HaoluDialogQuiteAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.TextView btnExit,
      android.widget.TextView btnTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnExit = btnExit;
    this.btnTask = btnTask;
  }
}
