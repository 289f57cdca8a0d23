/*
 * Holds final typed references to the views of a screen with an avatar, id and title texts, and
 * two recycler lists inside a nested scroll view. The generated subclass looks these views up and
 * passes them in once.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMineBinding extends ViewDataBinding {

  @NonNull
  public final ImageView avatarView;
  @NonNull
  public final ImageView closeView;
  @NonNull
  public final RecyclerView mineItemList;
  @NonNull
  public final RecyclerView otherList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView idText;
  @NonNull
  public final TextView titleText;
  /**
   * A plain View, so no widget type is assumed for this background.
   */
  @NonNull
  public final View topBackgroundView;

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ConstraintLayout topBarLayout;

  /**
   * The arguments come in a different order from the field declarations, so callers must follow
   * this parameter list, not the field order.
   */
  public ActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout topBarLayout, ImageView avatarView, ImageView closeView, RecyclerView mineItemList, RecyclerView otherList, NestedScrollView scrollView, TextView idText, TextView titleText, View topBackgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.topBarLayout = topBarLayout;
    this.avatarView = avatarView;
    this.closeView = closeView;
    this.mineItemList = mineItemList;
    this.otherList = otherList;
    this.scrollView = scrollView;
    this.idText = idText;
    this.titleText = titleText;
    this.topBackgroundView = topBackgroundView;
  }
}
