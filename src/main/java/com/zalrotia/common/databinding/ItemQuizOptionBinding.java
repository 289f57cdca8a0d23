/*
 * Exposes four views of the item_quiz_option layout and inflates that layout into a binding; both
 * inflate methods end in inflateInternal, which builds the view tree and returns the binding for
 * it.
 */
package com.zalrotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;
import com.cyvozo.component.view.MediumBoldTextView;

public abstract class ItemQuizOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MediumBoldTextView textView;

  @NonNull
  public final ImageView rewardImage;

  public ItemQuizOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkBox, ConstraintLayout rootLayout, MediumBoldTextView textView,
      ImageView rewardImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.rewardImage = rewardImage;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true the new view is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemQuizOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets callers pass their own component; the three-argument overload reaches the same call with
   * the default one.
   */
  @Deprecated
  @NonNull
  public static ItemQuizOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuizOptionBinding>inflateInternal(inflater, R.layout.item_quiz_option, root, attachToRoot, component);
  }
}
