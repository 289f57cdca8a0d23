package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import org.libpag.PAGView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRewardWelfareGainBinding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  @NonNull
  public final ConstraintLayout b;

  @NonNull
  public final PAGView c;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  public DialogRewardWelfareGainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a,
      ConstraintLayout b,
      PAGView c,
      TextView e,
      TextView f,
      TextView g) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.e = e;
    this.f = f;
    this.g = g;
  }
}
