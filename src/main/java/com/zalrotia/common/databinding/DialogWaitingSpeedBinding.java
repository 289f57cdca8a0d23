package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogWaitingSpeedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout btnAd;

  @NonNull
  public final TextView btnSpeed;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvG;

  @NonNull
  public final TextView tvZ;

  public DialogWaitingSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      LinearLayout btnAd,
      TextView btnSpeed,
      ImageView ivAd,
      TextView tvCountdown,
      TextView tvG,
      TextView tvZ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnAd = btnAd;
    this.btnSpeed = btnSpeed;
    this.ivAd = ivAd;
    this.tvCountdown = tvCountdown;
    this.tvG = tvG;
    this.tvZ = tvZ;
  }
}
