/*
 * Holds typed references to the views of the xtheme_view_count_down layout and the static entry
 * points that inflate it or attach to an inflated tree. Two views, tvColon1 and tvColon2, are
 * NoPaddingSingleLineTextView. The other five text views are plain TextView, and the root is a
 * ConstraintLayout. Overloads without a component use DataBindingUtil's default component, then
 * pass on to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. A
 * concrete subclass finds all eight views and passes them to the constructor in the order declared
 * here.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.NoPaddingSingleLineTextView;

public abstract class XthemeViewCountDownBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Typed as NoPaddingSingleLineTextView, so code using this field can reach that class's own
   * methods as well as TextView's.
   */
  @NonNull
  public final NoPaddingSingleLineTextView tvColon1;

  @NonNull
  public final NoPaddingSingleLineTextView tvColon2;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSession;

  public XthemeViewCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, NoPaddingSingleLineTextView tvColon1,
      NoPaddingSingleLineTextView tvColon2, TextView tvDay, TextView tvHour, TextView tvMinute,
      TextView tvSecond, TextView tvSession) {
    // The parent constructor runs first; _localFieldCount tells it how many observable fields the
    // subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvColon1 = tvColon1;
    this.tvColon2 = tvColon2;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.tvSession = tvSession;
  }

  @NonNull
  public static XthemeViewCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the component overload and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeViewCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false builds a standalone tree that has no container layout params.
    return ViewDataBinding.<XthemeViewCountDownBinding>inflateInternal(inflater, R.layout.xtheme_view_count_down, null, false, component);
  }

  @NonNull
  public static XthemeViewCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Choose attachToRoot false when a container such as a list adds the view itself later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeViewCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root before the binding is returned.
    return ViewDataBinding.<XthemeViewCountDownBinding>inflateInternal(inflater, R.layout.xtheme_view_count_down, root, attachToRoot, component);
  }

  public static XthemeViewCountDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeViewCountDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless the view was inflated from xtheme_view_count_down.
    return (XthemeViewCountDownBinding)bind(component, view, R.layout.xtheme_view_count_down);
  }
}
