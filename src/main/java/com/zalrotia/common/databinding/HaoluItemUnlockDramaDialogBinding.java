package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HaoluItemUnlockDramaDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAdRewardTx;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvBtnContent1;

  public HaoluItemUnlockDramaDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAdRewardTx,
      ImageView ivIcon,
      LinearLayout llBtn,
      TextView tvBtnContent1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAdRewardTx = imgAdRewardTx;
    this.ivIcon = ivIcon;
    this.llBtn = llBtn;
    this.tvBtnContent1 = tvBtnContent1;
  }
}
