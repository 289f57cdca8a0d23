/*
 * Holds the five views of the red-packet-only result dialog as final fields. A subclass
 * constructor fills them after mapping the layout slots, and the component, root and local field
 * count are passed on to ViewDataBinding.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.common.view.CoinsFlyAnimationView;

public abstract class DialogRewardRedOnlyResultBinding extends ViewDataBinding {
  @NonNull
  public final CoinsFlyAnimationView coinsFlyView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final View iconView;

  /**
   * Parameters are stored in order without checks, so the subclass casts must follow this same
   * order.
   */
  public DialogRewardRedOnlyResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoinsFlyAnimationView coinsFlyView, ConstraintLayout mainLayout,
      ConstraintLayout rootLayout, TextView amountText, View iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinsFlyView = coinsFlyView;
    this.mainLayout = mainLayout;
    this.rootLayout = rootLayout;
    this.amountText = amountText;
    this.iconView = iconView;
  }
}
