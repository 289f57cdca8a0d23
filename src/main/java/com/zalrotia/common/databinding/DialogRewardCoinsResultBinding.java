package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zalrotia.common.view.CoinsFlyAnimationView;
import com.zalrotia.common.view.CusProgressBar;
import org.libpag.PAGView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRewardCoinsResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout clCoin;

  @NonNull
  public final TextView coinValueText;

  @NonNull
  public final CoinsFlyAnimationView coinsFlyView;

  @NonNull
  public final CusProgressBar cusProbar;

  @NonNull
  public final ConstraintLayout dialogMainLayout;

  @NonNull
  public final PAGView pagTitle;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView progressText1;

  @NonNull
  public final TextView progressValueText;

  public DialogRewardCoinsResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout,
      ConstraintLayout clCoin,
      TextView coinValueText,
      CoinsFlyAnimationView coinsFlyView,
      CusProgressBar cusProbar,
      ConstraintLayout dialogMainLayout,
      PAGView pagTitle,
      TextView progressText,
      TextView progressText1,
      TextView progressValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.clCoin = clCoin;
    this.coinValueText = coinValueText;
    this.coinsFlyView = coinsFlyView;
    this.cusProbar = cusProbar;
    this.dialogMainLayout = dialogMainLayout;
    this.pagTitle = pagTitle;
    this.progressText = progressText;
    this.progressText1 = progressText1;
    this.progressValueText = progressValueText;
  }
}
