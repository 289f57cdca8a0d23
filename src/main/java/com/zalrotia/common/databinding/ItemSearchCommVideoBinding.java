/*
 * Holds eight views of one layout: a cover container and image, three label images and three text
 * views. The subclass passes them in through the constructor, and because the fields are final
 * they never change afterwards.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.CommonImageView;
import com.cyvozo.component.view.MediumBoldTextView;

public abstract class ItemSearchCommVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final CommonImageView coverImage;

  @NonNull
  public final ImageView imgDramaLabel;

  @NonNull
  public final CommonImageView ivLeftLabel;

  @NonNull
  public final CommonImageView ivRightLabel;

  @NonNull
  public final TextView jisuText;

  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final TextView typeText;

  /**
   * coverImage, ivLeftLabel and ivRightLabel share a type, as do jisuText and typeText, so a
   * swapped argument compiles and points a field at the wrong view.
   */
  public ItemSearchCommVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCover, CommonImageView coverImage, ImageView imgDramaLabel,
      CommonImageView ivLeftLabel, CommonImageView ivRightLabel, TextView jisuText,
      MediumBoldTextView titleText, TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCover = clCover;
    this.coverImage = coverImage;
    this.imgDramaLabel = imgDramaLabel;
    this.ivLeftLabel = ivLeftLabel;
    this.ivRightLabel = ivRightLabel;
    this.jisuText = jisuText;
    this.titleText = titleText;
    this.typeText = typeText;
  }
}
