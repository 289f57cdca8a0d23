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

public abstract class HaoluFragmentDramaWidgetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected HaoluFragmentDramaWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HaoluFragmentDramaWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaoluFragmentDramaWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HaoluFragmentDramaWidgetBinding>inflateInternal(inflater, R.layout.haolu_fragment_drama_widget, root, attachToRoot, component);
  }

  @NonNull
  public static HaoluFragmentDramaWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaoluFragmentDramaWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HaoluFragmentDramaWidgetBinding>inflateInternal(inflater, R.layout.haolu_fragment_drama_widget, null, false, component);
  }

  public static HaoluFragmentDramaWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HaoluFragmentDramaWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (HaoluFragmentDramaWidgetBinding)bind(component, view, R.layout.haolu_fragment_drama_widget);
  }
}
