package com.zalrotia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySecondSplashAdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlContent;

  @NonNull
  public final android.widget.FrameLayout vAdContainer;

  public ActivitySecondSplashAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout rlContent,
      android.widget.FrameLayout vAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContent = rlContent;
    this.vAdContainer = vAdContainer;
  }
}
