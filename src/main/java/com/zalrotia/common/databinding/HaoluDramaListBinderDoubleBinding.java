package com.zalrotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public abstract class HaoluDramaListBinderDoubleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDrama;

  protected HaoluDramaListBinderDoubleBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvDrama) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDrama = rvDrama;
  }

  @NonNull
  public static HaoluDramaListBinderDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaoluDramaListBinderDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HaoluDramaListBinderDoubleBinding>inflateInternal(inflater, R.layout.haolu_drama_list_binder_double, root, attachToRoot, component);
  }

  @NonNull
  public static HaoluDramaListBinderDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaoluDramaListBinderDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HaoluDramaListBinderDoubleBinding>inflateInternal(inflater, R.layout.haolu_drama_list_binder_double, null, false, component);
  }

  public static HaoluDramaListBinderDoubleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HaoluDramaListBinderDoubleBinding bind(@NonNull View view, @Nullable Object component) {
    return (HaoluDramaListBinderDoubleBinding)bind(component, view, R.layout.haolu_drama_list_binder_double);
  }
}
