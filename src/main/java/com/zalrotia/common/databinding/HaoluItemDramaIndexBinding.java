package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import org.libpag.PAGView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HaoluItemDramaIndexBinding extends ViewDataBinding {
  @NonNull
  public final ImageView b;

  @NonNull
  public final View c;

  @NonNull
  public final View d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final PAGView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final View h;

  public HaoluItemDramaIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView b,
      View c,
      View d,
      ImageView e,
      PAGView f,
      TextView g,
      View h) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }
}
