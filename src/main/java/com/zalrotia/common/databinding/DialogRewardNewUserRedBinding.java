package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cyvozo.component.view.MediumBoldTextView;
import com.zalrotia.common.view.CusProgressBar;
import org.libpag.PAGView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRewardNewUserRedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clBottomLq;

  @NonNull
  public final CusProgressBar cusProbar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout stepOneLayout;

  @NonNull
  public final ConstraintLayout nextStepLayout;

  @NonNull
  public final ImageView imgRedBg;

  @NonNull
  public final ImageView imgTitleBg;

  @NonNull
  public final LinearLayoutCompat labelCenter;

  @NonNull
  public final LinearLayoutCompat labelLeft;

  @NonNull
  public final LinearLayoutCompat closeView;

  @NonNull
  public final PAGView redGlowPag;

  @NonNull
  public final PAGView animVoice;

  @NonNull
  public final PAGView animGetNow;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvCrtYuan;

  @NonNull
  public final TextView continueTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final MediumBoldTextView tvGainYuan;

  @NonNull
  public final TextView tvGiveUpRed;

  @NonNull
  public final MediumBoldTextView tvGiveUpRw;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final MediumBoldTextView tvProBar;

  @NonNull
  public final MediumBoldTextView tvProBar1;

  @NonNull
  public final TextView revMoney1Tv;

  @NonNull
  public final TextView continueMTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView tvTxTargetUnit;

  @NonNull
  public final MediumBoldTextView tTv;

  public DialogRewardNewUserRedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom,
      ConstraintLayout clBottomLq,
      CusProgressBar cusProbar,
      ConstraintLayout rootLayout,
      ConstraintLayout stepOneLayout,
      ConstraintLayout nextStepLayout,
      ImageView imgRedBg,
      ImageView imgTitleBg,
      LinearLayoutCompat labelCenter,
      LinearLayoutCompat labelLeft,
      LinearLayoutCompat closeView,
      PAGView redGlowPag,
      PAGView animVoice,
      PAGView animGetNow,
      TextView tvCountDown,
      TextView tvCrtYuan,
      TextView continueTv,
      TextView titleTv,
      MediumBoldTextView tvGainYuan,
      TextView tvGiveUpRed,
      MediumBoldTextView tvGiveUpRw,
      TextView moneyTv,
      MediumBoldTextView tvProBar,
      MediumBoldTextView tvProBar1,
      TextView revMoney1Tv,
      TextView continueMTv,
      TextView numberTv,
      TextView tvTxTargetUnit,
      MediumBoldTextView tTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clBottomLq = clBottomLq;
    this.cusProbar = cusProbar;
    this.rootLayout = rootLayout;
    this.stepOneLayout = stepOneLayout;
    this.nextStepLayout = nextStepLayout;
    this.imgRedBg = imgRedBg;
    this.imgTitleBg = imgTitleBg;
    this.labelCenter = labelCenter;
    this.labelLeft = labelLeft;
    this.closeView = closeView;
    this.redGlowPag = redGlowPag;
    this.animVoice = animVoice;
    this.animGetNow = animGetNow;
    this.tvCountDown = tvCountDown;
    this.tvCrtYuan = tvCrtYuan;
    this.continueTv = continueTv;
    this.titleTv = titleTv;
    this.tvGainYuan = tvGainYuan;
    this.tvGiveUpRed = tvGiveUpRed;
    this.tvGiveUpRw = tvGiveUpRw;
    this.moneyTv = moneyTv;
    this.tvProBar = tvProBar;
    this.tvProBar1 = tvProBar1;
    this.revMoney1Tv = revMoney1Tv;
    this.continueMTv = continueMTv;
    this.numberTv = numberTv;
    this.tvTxTargetUnit = tvTxTargetUnit;
    this.tTv = tTv;
  }
}
