/*
 * Declares the main screen's typed view references, which the generated binding subclass fills in.
 * The fields are final and set only by the constructor, so a binding cannot be pointed at other
 * views later.
 */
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
  public final XThemeMainTabView bottomView;
  @NonNull
  public final ConstraintLayout bottomViewParent;

  @NonNull
  public final LinearLayoutCompat layoutRoot;

  @NonNull
  public final TextView tvTrafficStatsTips;

  @NonNull
  public final ImageView vFont;

  /**
   * This is a binding of its own for an included layout rather than a view, so its changes flow
   * through the subclass's contained-binding handling.
   */
  @NonNull
  public final ViewNetErrorBinding netErrorBinding;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observables the subclass may
   * watch.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, XThemeMainTabView bottomView, ConstraintLayout bottomViewParent, LinearLayoutCompat layoutRoot, TextView tvTrafficStatsTips, ImageView vFont, ViewNetErrorBinding netErrorBinding, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.bottomViewParent = bottomViewParent;
    this.layoutRoot = layoutRoot;
    this.tvTrafficStatsTips = tvTrafficStatsTips;
    this.vFont = vFont;
    this.netErrorBinding = netErrorBinding;
    this.viewPager = viewPager;
  }
}
