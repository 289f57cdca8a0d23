package com.zalrotia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout checkUpdateLayout;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.view.View newAppView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout privacyAgreementLayout;

  @NonNull
  public final android.widget.TextView rightText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout userPolicyLayout;

  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout checkUpdateLayout,
      android.widget.ImageView ivBack,
      android.view.View newAppView,
      androidx.constraintlayout.widget.ConstraintLayout privacyAgreementLayout,
      android.widget.TextView rightText,
      androidx.constraintlayout.widget.ConstraintLayout userPolicyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkUpdateLayout = checkUpdateLayout;
    this.ivBack = ivBack;
    this.newAppView = newAppView;
    this.privacyAgreementLayout = privacyAgreementLayout;
    this.rightText = rightText;
    this.userPolicyLayout = userPolicyLayout;
  }
}
