package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zalrotia.common.view.CusProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogWithdrawalTipsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnAction;

  @NonNull
  public final CusProgressBar cusBarTips;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTipsIcon;

  @NonNull
  public final LinearLayout layoutCondition;

  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvNowValue;

  @NonNull
  public final TextView tvTargetValue;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvTipsName;

  @NonNull
  public final TextView tvTipsTitle;

  public DialogWithdrawalTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnAction,
      CusProgressBar cusBarTips,
      ImageView ivClose,
      ImageView ivTipsIcon,
      LinearLayout layoutCondition,
      ConstraintLayout tipsLayout,
      TextView tvButton,
      TextView tvNowValue,
      TextView tvTargetValue,
      TextView tvTipsContent,
      TextView tvTipsName,
      TextView tvTipsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.cusBarTips = cusBarTips;
    this.ivClose = ivClose;
    this.ivTipsIcon = ivTipsIcon;
    this.layoutCondition = layoutCondition;
    this.tipsLayout = tipsLayout;
    this.tvButton = tvButton;
    this.tvNowValue = tvNowValue;
    this.tvTargetValue = tvTargetValue;
    this.tvTipsContent = tvTipsContent;
    this.tvTipsName = tvTipsName;
    this.tvTipsTitle = tvTipsTitle;
  }
}
