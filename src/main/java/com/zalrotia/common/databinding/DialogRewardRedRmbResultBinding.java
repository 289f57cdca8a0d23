/*
 * Declares the abstract binding for the DialogRewardRedRmbResultBinding layout: fifteen final view
 * references set by a subclass constructor, with the component, root and field count passed to
 * ViewDataBinding. Field names, types and parameter order are identical to those of
 * DialogRewardRedResultBinding. The two types are still unrelated, so a reference to one cannot be
 * used as the other.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.common.view.CoinsFlyAnimationView;
import com.zalrotia.common.view.CusProgressBar;
import com.cyvozo.component.view.MediumBoldTextView;

import org.libpag.PAGView;

public abstract class DialogRewardRedRmbResultBinding extends ViewDataBinding {
  @NonNull
  public final CoinsFlyAnimationView coinsFlyView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout coinLayout;

  @NonNull
  public final LinearLayoutCompat redPackLayout;

  /**
   * Nothing in this class configures the progress bar.
   */
  @NonNull
  public final CusProgressBar progressBar;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * flowerPag is the layout's only PAGView.
   */
  @NonNull
  public final PAGView flowerPag;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final MediumBoldTextView coinUnitText;

  @NonNull
  public final MediumBoldTextView progressText;

  @NonNull
  public final MediumBoldTextView progressTextOne;

  /**
   * cashText and amountText are plain TextViews, while the progress and coin unit texts are
   * MediumBoldTextView.
   */
  @NonNull
  public final TextView cashText;

  @NonNull
  public final TextView targetUnitText;

  @NonNull
  public final View titleView;

  /**
   * Assigns each parameter to the field of the same name, in order and with no null checks. The
   * superclass constructor runs first.
   */
  public DialogRewardRedRmbResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoinsFlyAnimationView coinsFlyView, ConstraintLayout bottomLayout,
      ConstraintLayout coinLayout, LinearLayoutCompat redPackLayout, CusProgressBar progressBar,
      ConstraintLayout mainLayout, ConstraintLayout rootLayout, PAGView flowerPag,
      TextView amountText, MediumBoldTextView coinUnitText, MediumBoldTextView progressText,
      MediumBoldTextView progressTextOne, TextView cashText, TextView targetUnitText,
      View titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinsFlyView = coinsFlyView;
    this.bottomLayout = bottomLayout;
    this.coinLayout = coinLayout;
    this.redPackLayout = redPackLayout;
    this.progressBar = progressBar;
    this.mainLayout = mainLayout;
    this.rootLayout = rootLayout;
    this.flowerPag = flowerPag;
    this.amountText = amountText;
    this.coinUnitText = coinUnitText;
    this.progressText = progressText;
    this.progressTextOne = progressTextOne;
    this.cashText = cashText;
    this.targetUnitText = targetUnitText;
    this.titleView = titleView;
  }
}
