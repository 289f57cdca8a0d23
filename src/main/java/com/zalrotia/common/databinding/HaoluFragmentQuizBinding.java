package com.zalrotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;


public abstract class HaoluFragmentQuizBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout a;

  @NonNull
  public final android.widget.ImageView c;

  @NonNull
  public final android.widget.TextView d;

  @NonNull
  public final android.widget.TextView e;

  @NonNull
  public final android.widget.FrameLayout flContainer;

  @NonNull
  public final android.widget.ImageView g;

  @NonNull
  public final android.widget.LinearLayout i;

  @NonNull
  public final android.widget.ProgressBar k;

  @NonNull
  public final android.widget.TextView l;

  @NonNull
  public final android.widget.TextView m;

  @NonNull
  public final android.widget.TextView n;

  @NonNull
  public final android.widget.TextView o;

  @NonNull
  public final android.widget.TextView p;

  @NonNull
  public final android.widget.TextView q;

  @NonNull
  public final android.widget.ImageView vCoin;

  @NonNull
  public final android.widget.ImageView vRmb;

  protected HaoluFragmentQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout a,
      android.widget.ImageView c,
      android.widget.TextView d,
      android.widget.TextView e,
      android.widget.FrameLayout flContainer,
      android.widget.ImageView g,
      android.widget.LinearLayout i,
      android.widget.ProgressBar k,
      android.widget.TextView l,
      android.widget.TextView m,
      android.widget.TextView n,
      android.widget.TextView o,
      android.widget.TextView p,
      android.widget.TextView q,
      android.widget.ImageView vCoin,
      android.widget.ImageView vRmb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.c = c;
    this.d = d;
    this.e = e;
    this.flContainer = flContainer;
    this.g = g;
    this.i = i;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.vCoin = vCoin;
    this.vRmb = vRmb;
  }

  @NonNull
  public static HaoluFragmentQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaoluFragmentQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HaoluFragmentQuizBinding>inflateInternal(inflater, R.layout.haolu_fragment_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static HaoluFragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaoluFragmentQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HaoluFragmentQuizBinding>inflateInternal(inflater, R.layout.haolu_fragment_quiz, null, false, component);
  }

  public static HaoluFragmentQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HaoluFragmentQuizBinding bind(@NonNull View view, @Nullable Object component) {
    return (HaoluFragmentQuizBinding)bind(component, view, R.layout.haolu_fragment_quiz);
  }
}
