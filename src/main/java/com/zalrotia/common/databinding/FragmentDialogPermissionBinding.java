package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.MediumBoldTextView;

public abstract class FragmentDialogPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final MediumBoldTextView btnAgainRefuse;

  @NonNull
  public final MediumBoldTextView secondButton;

  @NonNull
  public final MediumBoldTextView thirdButton;

  @NonNull
  public final MediumBoldTextView btnRefuse;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView tvAgainTitle;

  @NonNull
  public final MediumBoldTextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MediumBoldTextView sixthButton;

  public FragmentDialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, MediumBoldTextView btnAgainRefuse, MediumBoldTextView secondButton,
      MediumBoldTextView thirdButton, MediumBoldTextView btnRefuse, TextView messageText,
      ConstraintLayout firstLayout, ConstraintLayout secondLayout, ImageView ivTop,
      ImageView secondIcon, TextView tvAgainTitle, MediumBoldTextView tvConfirm, TextView tvDesc,
      MediumBoldTextView sixthButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.btnAgainRefuse = btnAgainRefuse;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.btnRefuse = btnRefuse;
    this.messageText = messageText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.ivTop = ivTop;
    this.secondIcon = secondIcon;
    this.tvAgainTitle = tvAgainTitle;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.sixthButton = sixthButton;
  }
}
