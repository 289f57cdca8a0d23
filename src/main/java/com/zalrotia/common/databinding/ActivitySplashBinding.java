package com.zalrotia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView b;

  @NonNull
  public final android.widget.ProgressBar c;

  @NonNull
  public final android.widget.FrameLayout d;

  @NonNull
  public final android.widget.TextView f;

  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView b,
      android.widget.ProgressBar c,
      android.widget.FrameLayout d,
      android.widget.TextView f) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
    this.d = d;
    this.f = f;
  }
}
