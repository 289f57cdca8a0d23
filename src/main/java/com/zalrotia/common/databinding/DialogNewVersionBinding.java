/*
 * Holds the eight views of an app-update dialog as final fields. These are cancel and confirm
 * buttons, two ConstraintLayouts, a top view, a progress bar, and text views for the content and
 * title.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.MediumBoldTextView;

public abstract class DialogNewVersionBinding extends ViewDataBinding {
  @NonNull
  public final MediumBoldTextView btnUpdateCancel;

  @NonNull
  public final MediumBoldTextView btnUpdateSure;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clUpdateRoot;

  @NonNull
  public final View imgTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final MediumBoldTextView tvUpdateTitle;

  public DialogNewVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediumBoldTextView btnUpdateCancel, MediumBoldTextView btnUpdateSure,
      ConstraintLayout clContent, ConstraintLayout clUpdateRoot, View imgTop,
      ProgressBar progressBar, TextView tvUpdateContent, MediumBoldTextView tvUpdateTitle) {
    // Every view is assigned once from the arguments. Their order is alphabetical by field name,
    // not by position in the layout, so subclasses must pass them the same way.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateCancel = btnUpdateCancel;
    this.btnUpdateSure = btnUpdateSure;
    this.clContent = clContent;
    this.clUpdateRoot = clUpdateRoot;
    this.imgTop = imgTop;
    this.progressBar = progressBar;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateTitle = tvUpdateTitle;
  }
}
