package com.zalrotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.zalrotia.common.video.jzvd.AliJzvdStd;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public abstract class HaoluItemDramaVideoBinding extends ViewDataBinding {
  @NonNull
  public final AliJzvdStd c;

  @NonNull
  public final FrameLayout b;

  protected HaoluItemDramaVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliJzvdStd c,
      FrameLayout b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c = c;
    this.b = b;
  }

  @NonNull
  public static HaoluItemDramaVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaoluItemDramaVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HaoluItemDramaVideoBinding>inflateInternal(inflater, R.layout.haolu_item_drama_video, root, attachToRoot, component);
  }

  @NonNull
  public static HaoluItemDramaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaoluItemDramaVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HaoluItemDramaVideoBinding>inflateInternal(inflater, R.layout.haolu_item_drama_video, null, false, component);
  }

  public static HaoluItemDramaVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HaoluItemDramaVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (HaoluItemDramaVideoBinding)bind(component, view, R.layout.haolu_item_drama_video);
  }
}
