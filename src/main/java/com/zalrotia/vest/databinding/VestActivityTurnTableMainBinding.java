/*
 * Declares final, non-null references to a layout's wheel view, content layout, three label texts
 * and an overlay view, so screen code can reach them as fields. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding and stores each view in its
 * same-named field.
 */
package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.MediumBoldTextView;
import com.xy.vest.view.LuckyWheelView;

public abstract class VestActivityTurnTableMainBinding extends ViewDataBinding {
  @NonNull
  public final LuckyWheelView luckyWheel;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final MediumBoldTextView tvLabelPrimary;

  @NonNull
  public final MediumBoldTextView tvLabelSecondary;

  @NonNull
  public final MediumBoldTextView tvLabelTertiary;

  @NonNull
  public final View viewOverlay;

  /**
   * Arguments are positional: a subclass must pass the three MediumBoldTextView labels in primary,
   * secondary, tertiary order, or they land in the wrong fields without any compile error.
   */
  public VestActivityTurnTableMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LuckyWheelView luckyWheel, ConstraintLayout layoutContent,
      MediumBoldTextView tvLabelPrimary, MediumBoldTextView tvLabelSecondary,
      MediumBoldTextView tvLabelTertiary, View viewOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.luckyWheel = luckyWheel;
    this.layoutContent = layoutContent;
    this.tvLabelPrimary = tvLabelPrimary;
    this.tvLabelSecondary = tvLabelSecondary;
    this.tvLabelTertiary = tvLabelTertiary;
    this.viewOverlay = viewOverlay;
  }
}
