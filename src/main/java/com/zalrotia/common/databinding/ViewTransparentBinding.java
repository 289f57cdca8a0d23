package com.zalrotia.common.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewTransparentBinding extends ViewDataBinding {
  public ViewTransparentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
