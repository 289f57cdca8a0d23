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
  public final ConstraintLayout coverLayout;

  @NonNull
  public final CommonImageView coverImage;

  @NonNull
  public final ImageView dramaLabelImage;

  @NonNull
  public final CommonImageView leftLabelImage;

  @NonNull
  public final CommonImageView rightLabelImage;

  @NonNull
  public final TextView jisuText;

  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final TextView typeText;

  public ItemSearchCommVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout coverLayout, CommonImageView coverImage, ImageView dramaLabelImage,
      CommonImageView leftLabelImage, CommonImageView rightLabelImage, TextView jisuText,
      MediumBoldTextView titleText, TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverLayout = coverLayout;
    this.coverImage = coverImage;
    this.dramaLabelImage = dramaLabelImage;
    this.leftLabelImage = leftLabelImage;
    this.rightLabelImage = rightLabelImage;
    this.jisuText = jisuText;
    this.titleText = titleText;
    this.typeText = typeText;
  }
}
