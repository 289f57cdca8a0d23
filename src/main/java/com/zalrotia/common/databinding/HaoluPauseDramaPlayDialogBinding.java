package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HaoluPauseDramaPlayDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout a;

  @NonNull
  public final ImageView c;

  public HaoluPauseDramaPlayDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout a,
      ImageView c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.c = c;
  }
}
