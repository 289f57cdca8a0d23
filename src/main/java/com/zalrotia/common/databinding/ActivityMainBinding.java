package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvozo.component.maintab.XThemeMainTabView;

public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final XThemeMainTabView mainTabView;
  @NonNull
  public final ConstraintLayout bottomViewParent;

  @NonNull
  public final LinearLayoutCompat layoutRoot;

  @NonNull
  public final TextView trafficStatsTips;

  @NonNull
  public final ImageView fontView;

  @NonNull
  public final ViewNetErrorBinding netErrorBinding;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, XThemeMainTabView mainTabView, ConstraintLayout bottomViewParent, LinearLayoutCompat layoutRoot, TextView trafficStatsTips, ImageView fontView, ViewNetErrorBinding netErrorBinding, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainTabView = mainTabView;
    this.bottomViewParent = bottomViewParent;
    this.layoutRoot = layoutRoot;
    this.trafficStatsTips = trafficStatsTips;
    this.fontView = fontView;
    this.netErrorBinding = netErrorBinding;
    this.viewPager = viewPager;
  }
}
