/*
 * Holds an ImageView and a TextView, both set once by a subclass constructor; the layout's root is
 * kept by that subclass rather than here.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView contentText;

  public ItemReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkIcon, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.contentText = contentText;
  }
}
