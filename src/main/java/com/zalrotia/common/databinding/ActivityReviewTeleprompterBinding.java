/*
 * Declares final typed references to a screen's title and content edit texts, back button,
 * sureText and status bar container, all set once by the generated subclass constructor.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.MediumBoldTextView;

public abstract class ActivityReviewTeleprompterBinding extends ViewDataBinding {

  @NonNull
  public final EditText contentEdit;
  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final FrameLayout statusBarContainer;
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MediumBoldTextView sureText;
  /**
   * The parameter order matches the field declarations; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public ActivityReviewTeleprompterBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText contentEdit, EditText titleEdit, FrameLayout statusBarContainer, ImageView backButton, MediumBoldTextView sureText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEdit = contentEdit;
    this.titleEdit = titleEdit;
    this.statusBarContainer = statusBarContainer;
    this.backButton = backButton;
    this.sureText = sureText;
  }
}
