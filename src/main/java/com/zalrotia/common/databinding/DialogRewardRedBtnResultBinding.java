/*
 * Declares the abstract binding for the red packet button result dialog. It keeps final references
 * to sixteen views of the inflated layout, each supplied by a subclass constructor once that
 * constructor has resolved the layout's binding slots. The component, root and local field count
 * go straight through to ViewDataBinding.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.common.view.CoinsFlyAnimationView;
import com.cyvozo.component.view.MediumBoldTextView;

import org.libpag.PAGView;

public abstract class DialogRewardRedBtnResultBinding extends ViewDataBinding {
  @NonNull
  public final CoinsFlyAnimationView coinsFlyView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout coinLayout;

  @NonNull
  public final LinearLayoutCompat redPackLayout;

  @NonNull
  public final ConstraintLayout dialogMainLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  /**
   * The subclass binding pass loads this PAGView's animation asset.
   */
  @NonNull
  public final PAGView starPag;

  @NonNull
  public final MediumBoldTextView btnText;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final MediumBoldTextView coinUnitText;

  /**
   * The three dinText fields are the TextViews the subclass passes to setDINProTextView. Their
   * slot order in the layout does not follow their name order.
   */
  @NonNull
  public final TextView dinTextOne;

  @NonNull
  public final TextView dinTextTwo;

  @NonNull
  public final TextView dinTextThree;

  /**
   * closeView and rewardView are typed as plain View, so callers can only use View methods on them
   * without a cast.
   */
  @NonNull
  public final View closeView;

  @NonNull
  public final View rewardView;

  public DialogRewardRedBtnResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoinsFlyAnimationView coinsFlyView, ConstraintLayout bottomLayout,
      ConstraintLayout coinLayout, LinearLayoutCompat redPackLayout,
      ConstraintLayout dialogMainLayout, ConstraintLayout rootLayout,
      LinearLayoutCompat titleLayout, PAGView starPag, MediumBoldTextView btnText,
      LinearLayout btnContainer, MediumBoldTextView coinUnitText, TextView dinTextOne,
      TextView dinTextTwo, TextView dinTextThree, View closeView, View rewardView) {
    // The superclass constructor runs first, so the view fields are still unset while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.coinsFlyView = coinsFlyView;
    this.bottomLayout = bottomLayout;
    this.coinLayout = coinLayout;
    this.redPackLayout = redPackLayout;
    this.dialogMainLayout = dialogMainLayout;
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
    this.starPag = starPag;
    this.btnText = btnText;
    this.btnContainer = btnContainer;
    this.coinUnitText = coinUnitText;
    this.dinTextOne = dinTextOne;
    this.dinTextTwo = dinTextTwo;
    this.dinTextThree = dinTextThree;
    this.closeView = closeView;
    this.rewardView = rewardView;
  }
}
