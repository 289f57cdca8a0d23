package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HaoluDialogUnlockDrama3Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout a;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final ImageView f;

  @NonNull
  public final ConstraintLayout g;

  @NonNull
  public final ImageView h;

  @NonNull
  public final ImageView i;

  @NonNull
  public final LinearLayout l;

  @NonNull
  public final LinearLayout m;

  @NonNull
  public final RecyclerView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView w;

  @NonNull
  public final TextView x;

  @NonNull
  public final TextView y;

  public HaoluDialogUnlockDrama3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout a,
      LinearLayout d,
      ImageView f,
      ConstraintLayout g,
      ImageView h,
      ImageView i,
      LinearLayout l,
      LinearLayout m,
      RecyclerView n,
      TextView o,
      TextView p,
      TextView q,
      TextView r,
      TextView s,
      TextView t,
      TextView u,
      TextView v,
      TextView w,
      TextView x,
      TextView y) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.d = d;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
  }
}
