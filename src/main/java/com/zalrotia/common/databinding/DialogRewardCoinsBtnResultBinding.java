package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zalrotia.common.view.CoinsFlyAnimationView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRewardCoinsBtnResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCoin;

  @NonNull
  public final CoinsFlyAnimationView coinsFlyView;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvBtn2;

  @NonNull
  public final TextView tvNeedAmount;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTargetAmount;

  @NonNull
  public final ImageView vClose;

  @NonNull
  public final ConstraintLayout vContent;

  @NonNull
  public final ImageView vTxjl;

  public DialogRewardCoinsBtnResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom,
      ConstraintLayout clCoin,
      CoinsFlyAnimationView coinsFlyView,
      TextView tvBtn,
      TextView tvBtn2,
      TextView tvNeedAmount,
      TextView tvQuantity,
      TextView tvTargetAmount,
      ImageView vClose,
      ConstraintLayout vContent,
      ImageView vTxjl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clCoin = clCoin;
    this.coinsFlyView = coinsFlyView;
    this.tvBtn = tvBtn;
    this.tvBtn2 = tvBtn2;
    this.tvNeedAmount = tvNeedAmount;
    this.tvQuantity = tvQuantity;
    this.tvTargetAmount = tvTargetAmount;
    this.vClose = vClose;
    this.vContent = vContent;
    this.vTxjl = vTxjl;
  }
}
