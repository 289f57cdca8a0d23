package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HaoluItemDramaIndexTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView b;

  public HaoluItemDramaIndexTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
  }
}
