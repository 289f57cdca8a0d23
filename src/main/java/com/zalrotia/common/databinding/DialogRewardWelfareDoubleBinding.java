package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRewardWelfareDoubleBinding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final TextView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final LinearLayout g;

  @NonNull
  public final LinearLayout h;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  public DialogRewardWelfareDoubleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a,
      ImageView b,
      TextView e,
      ImageView f,
      LinearLayout g,
      LinearLayout h,
      TextView m,
      TextView n,
      TextView o,
      TextView p) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
  }
}
