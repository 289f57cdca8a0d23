package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.xy.xframework.titlebar.TitleBarView;

public abstract class ViewNetErrorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final TitleBarView titleBar;

  public ViewNetErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorView, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.titleBar = titleBar;
  }
}
