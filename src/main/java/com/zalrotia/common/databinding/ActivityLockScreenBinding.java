package com.zalrotia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLockScreenBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  @NonNull
  public final android.widget.ImageView ivImg;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvTime;

  public ActivityLockScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clRoot,
      android.widget.ImageView ivImg,
      android.widget.TextView tvDate,
      android.widget.TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivImg = ivImg;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }
}
