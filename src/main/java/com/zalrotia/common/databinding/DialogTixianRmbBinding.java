package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogTixianRmbBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final View btnStatus;

  @NonNull
  public final ConstraintLayout dialogBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvCashQuantity;

  @NonNull
  public final TextView tvNameWx;

  @NonNull
  public final TextView tvNameZfb;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView vWx;

  @NonNull
  public final ImageView vZfb;

  public DialogTixianRmbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      ImageView btnClose,
      TextView btnConfirm,
      View btnStatus,
      ConstraintLayout dialogBg,
      ImageView ivHead,
      TextView tvCashQuantity,
      TextView tvNameWx,
      TextView tvNameZfb,
      TextView tvUserName,
      ImageView vWx,
      ImageView vZfb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnStatus = btnStatus;
    this.dialogBg = dialogBg;
    this.ivHead = ivHead;
    this.tvCashQuantity = tvCashQuantity;
    this.tvNameWx = tvNameWx;
    this.tvNameZfb = tvNameZfb;
    this.tvUserName = tvUserName;
    this.vWx = vWx;
    this.vZfb = vZfb;
  }
}
