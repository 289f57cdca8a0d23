package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRewardWelfareTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView a;

  @NonNull
  public final TextView b;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  public DialogRewardWelfareTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView a,
      TextView b,
      LinearLayout c,
      LinearLayout d,
      TextView e,
      TextView f,
      TextView g) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }
}
