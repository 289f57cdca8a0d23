/*
 * Declares final typed references to a screen's title bar with its back button, title, image,
 * content text, ad container and status bar container. The generated subclass supplies them once
 * from its lookup.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.MediumBoldTextView;

public abstract class ActivityReviewArticleDetailBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout adContainer;
  @NonNull
  public final FrameLayout statusBarContainer;

  @NonNull
  public final ImageView articleImage;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView contentText;

  /**
   * Typed as MediumBoldTextView rather than a plain TextView.
   */
  @NonNull
  public final MediumBoldTextView titleText;

  /**
   * _localFieldCount goes to ViewDataBinding; the other arguments are stored as given, with no
   * check.
   */
  public ActivityReviewArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, FrameLayout statusBarContainer, ImageView articleImage, ImageView backButton, RelativeLayout titleBar, TextView contentText, MediumBoldTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.statusBarContainer = statusBarContainer;
    this.articleImage = articleImage;
    this.backButton = backButton;
    this.titleBar = titleBar;
    this.contentText = contentText;
    this.titleText = titleText;
  }
}
