package com.zalrotia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView agreeText;

  @NonNull
  public final android.widget.ImageView backImage;

  @NonNull
  public final android.widget.ImageView checkImage;

  @NonNull
  public final android.view.View continueBgView;

  @NonNull
  public final android.widget.TextView continueText;

  public ActivityDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView agreeText,
      android.widget.ImageView backImage,
      android.widget.ImageView checkImage,
      android.view.View continueBgView,
      android.widget.TextView continueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeText = agreeText;
    this.backImage = backImage;
    this.checkImage = checkImage;
    this.continueBgView = continueBgView;
    this.continueText = continueText;
  }
}
