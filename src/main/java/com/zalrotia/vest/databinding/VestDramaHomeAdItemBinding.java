/*
 * Holds a final, non-null reference to the adContainer FrameLayout, so callers reach it without a
 * view lookup.
 */
package com.zalrotia.vest.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestDramaHomeAdItemBinding extends ViewDataBinding {
  
  @NonNull
  public final FrameLayout adContainer;
  
  public VestDramaHomeAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer) {
    // ViewDataBinding receives the component, root and tracked field count before the view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }
  
}
