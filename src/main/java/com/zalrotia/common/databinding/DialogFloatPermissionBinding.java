/*
 * Holds the five views of a floating-permission dialog as final fields: a confirm button, a
 * container, a close icon and two text views.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.MediumBoldTextView;

public abstract class DialogFloatPermissionBinding extends ViewDataBinding {
  @NonNull
  public final MediumBoldTextView btnConfirm;

  @NonNull
  public final ConstraintLayout clDialogMain;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MediumBoldTextView tvContent;

  @NonNull
  public final MediumBoldTextView tvTitle;

  public DialogFloatPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediumBoldTextView btnConfirm, ConstraintLayout clDialogMain, ImageView ivClose,
      MediumBoldTextView tvContent, MediumBoldTextView tvTitle) {
    // Each view must already come from the inflated layout. The fields are final, so they are set
    // here and only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.clDialogMain = clDialogMain;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }
}
