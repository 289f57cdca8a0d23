package com.zalrotia.common.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HaoluDramaListBinderMultipleFirstBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvHistory;

  protected HaoluDramaListBinderMultipleFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RecyclerView rvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rvHistory = rvHistory;
  }
}
