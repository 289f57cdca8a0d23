/*
 * Holds eighteen view references for one layout, among them the root ConstraintLayout, a
 * RoundCornerView, a DramaFrameLayout, a LinearLayout, a FrameLayout, image views and text views.
 * A subclass supplies every view once through the constructor, which only stores them. Because the
 * fields are final, a binding keeps pointing at the views it was built with. No bindable variable
 * is declared here.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.common.view.RoundCornerView;
import com.zalrotia.hlvideo.drama.widget.DramaFrameLayout;
import com.cyvozo.component.view.CommonImageView;
import com.cyvozo.component.view.MediumBoldTextView;

public abstract class ItemSearchResultVideoBinding extends ViewDataBinding {
  /**
   * The root ConstraintLayout is a base-class field here, so a subclass passes it through the
   * constructor rather than declaring its own.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundCornerView roundCorner;

  @NonNull
  public final CommonImageView coverImage;

  @NonNull
  public final TextView titleText;

  /**
   * leftLabel and rightLabel are separate fields from ivLeftLabel and ivRightLabel, and each is
   * set from its own parameter.
   */
  @NonNull
  public final ImageView leftLabel;

  @NonNull
  public final ImageView rightLabel;

  @NonNull
  public final CommonImageView frontImage;

  @NonNull
  public final CommonImageView avatarImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final DramaFrameLayout dramaLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final MediumBoldTextView nameText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView ivLeftLabel;

  @NonNull
  public final ImageView ivRightLabel;

  @NonNull
  public final ImageView imgDramaLabel;

  /**
   * There are five ImageView, three CommonImageView and four TextView parameters, so swapping two
   * of the same type still compiles and binds the wrong view; callers must follow this parameter
   * order exactly.
   */
  public ItemSearchResultVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RoundCornerView roundCorner, CommonImageView coverImage,
      TextView titleText, ImageView leftLabel, ImageView rightLabel, CommonImageView frontImage,
      CommonImageView avatarImage, TextView subtitleText, LinearLayout tagLayout,
      DramaFrameLayout dramaLayout, FrameLayout frameLayout, TextView typeText,
      MediumBoldTextView nameText, TextView infoText, ImageView ivLeftLabel, ImageView ivRightLabel,
      ImageView imgDramaLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.roundCorner = roundCorner;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.frontImage = frontImage;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
    this.tagLayout = tagLayout;
    this.dramaLayout = dramaLayout;
    this.frameLayout = frameLayout;
    this.typeText = typeText;
    this.nameText = nameText;
    this.infoText = infoText;
    this.ivLeftLabel = ivLeftLabel;
    this.ivRightLabel = ivRightLabel;
    this.imgDramaLabel = imgDramaLabel;
  }
}
