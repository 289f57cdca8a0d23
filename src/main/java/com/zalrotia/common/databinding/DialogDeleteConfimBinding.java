/*
 * Holds the five views of a delete-confirmation dialog as final fields, typed as their concrete
 * widgets, so callers use them without lookups.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.MediumBoldTextView;

public abstract class DialogDeleteConfimBinding extends ViewDataBinding {
  @NonNull
  public final MediumBoldTextView btnLeft;

  @NonNull
  public final MediumBoldTextView btnRight;

  @NonNull
  public final ConstraintLayout clDialogMain;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MediumBoldTextView tvTitle;

  public DialogDeleteConfimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediumBoldTextView btnLeft, MediumBoldTextView btnRight, ConstraintLayout clDialogMain,
      TextView tvContent, MediumBoldTextView tvTitle) {
    // Subclasses pass views already found in the inflated layout. Each one is stored once, and
    // _localFieldCount goes unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.clDialogMain = clDialogMain;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }
}
