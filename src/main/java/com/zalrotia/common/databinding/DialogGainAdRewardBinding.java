/*
 * Holds the five views of an ad-reward dialog: two ConstraintLayouts, a coin-fly animation view, a
 * progress bar and a plain placeholder view. Unlike sibling dialogs, the root layout lives in this
 * parent class.
 */
package com.zalrotia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.common.view.CoinsFlyAnimationView;
import com.zalrotia.common.view.CusProgressBar;

public abstract class DialogGainAdRewardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout adRewardMain;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CoinsFlyAnimationView cfaCoins;

  @NonNull
  public final CusProgressBar cusProbar;

  @NonNull
  public final View viewPlace;

  public DialogGainAdRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout adRewardMain, ConstraintLayout rootLayout, CoinsFlyAnimationView cfaCoins,
      CusProgressBar cusProbar, View viewPlace) {
    // rootLayout is passed in like the other views, so subclasses must supply the root element
    // here rather than in a field of their own.
    super(_bindingComponent, _root, _localFieldCount);
    this.adRewardMain = adRewardMain;
    this.rootLayout = rootLayout;
    this.cfaCoins = cfaCoins;
    this.cusProbar = cusProbar;
    this.viewPlace = viewPlace;
  }
}
