package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRewardWelfareExitTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  @NonNull
  public final TextView b;

  public DialogRewardWelfareExitTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a,
      TextView b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
  }
}
