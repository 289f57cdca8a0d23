package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRewardUnlockDramaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout b;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  public DialogRewardUnlockDramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout b,
      LinearLayout c,
      LinearLayout d,
      TextView j,
      TextView k,
      TextView l,
      TextView m) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
    this.d = d;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
  }
}
