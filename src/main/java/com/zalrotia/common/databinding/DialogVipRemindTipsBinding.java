package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogVipRemindTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final View vBtn;

  public DialogVipRemindTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      ImageView ivMain,
      View vBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivMain = ivMain;
    this.vBtn = vBtn;
  }
}
