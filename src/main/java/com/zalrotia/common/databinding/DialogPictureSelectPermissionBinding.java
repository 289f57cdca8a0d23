package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPictureSelectPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ConstraintLayout clPcRoot;

  @NonNull
  public final ImageView imgBgTop;

  @NonNull
  public final TextView tvPerContent;

  @NonNull
  public final TextView tvPerTitle;

  public DialogPictureSelectPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSure, ConstraintLayout clPcRoot, ImageView imgBgTop,
      TextView tvPerContent, TextView tvPerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.clPcRoot = clPcRoot;
    this.imgBgTop = imgBgTop;
    this.tvPerContent = tvPerContent;
    this.tvPerTitle = tvPerTitle;
  }
}
