package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAllShortDramasListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView b;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final RecyclerView rvDramaIndex;

  @NonNull
  public final RecyclerView rvDramaTab;

  public DialogAllShortDramasListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView b,
      TextView g,
      TextView h,
      TextView i,
      RecyclerView rvDramaIndex,
      RecyclerView rvDramaTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.g = g;
    this.h = h;
    this.i = i;
    this.rvDramaIndex = rvDramaIndex;
    this.rvDramaTab = rvDramaTab;
  }
}
