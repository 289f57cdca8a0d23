/*
 * Holds the six views of a newcomer red-pack dialog: the root, a container, a PAG animation view
 * and three text views.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.libpag.PAGView;

public abstract class DialogNewComerRedPackBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayoutCompat llNewComerGet;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final TextView tvRedPackTitle;

  @NonNull
  public final TextView tvOnlyGetNum;

  @NonNull
  public final TextView tvRedCountdown;

  public DialogNewComerRedPackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, LinearLayoutCompat llNewComerGet,
      PAGView pagView, TextView tvRedPackTitle, TextView tvOnlyGetNum, TextView tvRedCountdown) {
    // The views arrive already cast. Each is kept in a final field, so a binding always points at
    // the views of the layout it was built from.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.llNewComerGet = llNewComerGet;
    this.pagView = pagView;
    this.tvRedPackTitle = tvRedPackTitle;
    this.tvOnlyGetNum = tvOnlyGetNum;
    this.tvRedCountdown = tvRedCountdown;
  }
}
