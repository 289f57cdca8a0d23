/*
 * Holds final, non-null references to an adContainer FrameLayout and an ImageView, set once in the
 * constructor after ViewDataBinding receives the binding component, root and tracked field count.
 */
package com.zalrotia.vest.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestFragmentDayWordBinding extends ViewDataBinding {
  
  @NonNull
  public final FrameLayout adContainer;
  
  @NonNull
  public final ImageView imageView;
  
  public VestFragmentDayWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.imageView = imageView;
  }
  
}
