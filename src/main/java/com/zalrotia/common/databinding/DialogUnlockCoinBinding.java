package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogUnlockCoinBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivAutoUnlockCheck;

  @NonNull
  public final LinearLayout layoutAutoUnlock;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopContent;

  public DialogUnlockCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      TextView btnConfirm,
      ImageView ivAutoUnlockCheck,
      LinearLayout layoutAutoUnlock,
      TextView tvContent,
      TextView tvTitle,
      TextView tvTopContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivAutoUnlockCheck = ivAutoUnlockCheck;
    this.layoutAutoUnlock = layoutAutoUnlock;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvTopContent = tvTopContent;
  }
}
