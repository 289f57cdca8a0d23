package com.zalrotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.cyvozo.component.view.SlidingTabLayout;
import org.libpag.PAGView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public abstract class HaoluDramaHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView A;

  @NonNull
  public final ImageView B;

  @NonNull
  public final ImageView C;

  @NonNull
  public final ConstraintLayout a;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final TextView d;

  @NonNull
  public final PAGView e;

  @NonNull
  public final ConstraintLayout f;

  @NonNull
  public final TextView g;

  @NonNull
  public final ImageView i;

  @NonNull
  public final ImageView imgMainTopBg;

  @NonNull
  public final ImageView imgMainTopBgTran;

  @NonNull
  public final View k;

  @NonNull
  public final LinearLayout n;

  @NonNull
  public final LinearLayout o;

  @NonNull
  public final PAGView pagFinger1;

  @NonNull
  public final PAGView pagFinger2;

  @NonNull
  public final PAGView pagLight1;

  @NonNull
  public final PAGView pagLight2;

  @NonNull
  public final ConstraintLayout recentlyBrowserView;

  @NonNull
  public final View sliderBar;

  @NonNull
  public final SlidingTabLayout t;

  @NonNull
  public final View tabItemBg;

  @NonNull
  public final View tabItemBgTop;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvRedBagNum;

  @NonNull
  public final ViewPager2 u;

  @NonNull
  public final TextView v;

  @NonNull
  public final ImageView vCoin;

  @NonNull
  public final ImageView vRmb;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView w;

  @NonNull
  public final TextView x;

  @NonNull
  public final TextView y;

  @NonNull
  public final TextView z;

  protected HaoluDramaHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView A, ImageView B, ImageView C, ConstraintLayout a, LinearLayout c, TextView d, PAGView e, ConstraintLayout f, TextView g, ImageView i, ImageView imgMainTopBg, ImageView imgMainTopBgTran, View k, LinearLayout n, LinearLayout o, PAGView pagFinger1, PAGView pagFinger2, PAGView pagLight1, PAGView pagLight2, ConstraintLayout recentlyBrowserView, View sliderBar, SlidingTabLayout t, View tabItemBg, View tabItemBgTop, SlidingTabLayout tabLayout, TextView tvCoinNum, TextView tvRedBagNum, ViewPager2 u, TextView v, ImageView vCoin, ImageView vRmb, ViewPager2 viewPager, TextView w, TextView x, TextView y, TextView z) {
    super(_bindingComponent, _root, _localFieldCount);
    this.A = A;
    this.B = B;
    this.C = C;
    this.a = a;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.i = i;
    this.imgMainTopBg = imgMainTopBg;
    this.imgMainTopBgTran = imgMainTopBgTran;
    this.k = k;
    this.n = n;
    this.o = o;
    this.pagFinger1 = pagFinger1;
    this.pagFinger2 = pagFinger2;
    this.pagLight1 = pagLight1;
    this.pagLight2 = pagLight2;
    this.recentlyBrowserView = recentlyBrowserView;
    this.sliderBar = sliderBar;
    this.t = t;
    this.tabItemBg = tabItemBg;
    this.tabItemBgTop = tabItemBgTop;
    this.tabLayout = tabLayout;
    this.tvCoinNum = tvCoinNum;
    this.tvRedBagNum = tvRedBagNum;
    this.u = u;
    this.v = v;
    this.vCoin = vCoin;
    this.vRmb = vRmb;
    this.viewPager = viewPager;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  @NonNull
  public static HaoluDramaHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaoluDramaHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HaoluDramaHomeFragmentBinding>inflateInternal(inflater, R.layout.haolu_drama_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HaoluDramaHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaoluDramaHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HaoluDramaHomeFragmentBinding>inflateInternal(inflater, R.layout.haolu_drama_home_fragment, null, false, component);
  }

  public static HaoluDramaHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HaoluDramaHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HaoluDramaHomeFragmentBinding)bind(component, view, R.layout.haolu_drama_home_fragment);
  }
}
