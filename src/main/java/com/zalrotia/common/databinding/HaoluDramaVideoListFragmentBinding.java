package com.zalrotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public abstract class HaoluDramaVideoListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvDramaList;

  protected HaoluDramaVideoListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout emptyLayout, SmartRefreshLayout refreshLayout, ConstraintLayout rootLayout, RecyclerView rvDramaList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.rvDramaList = rvDramaList;
  }

  @NonNull
  public static HaoluDramaVideoListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaoluDramaVideoListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HaoluDramaVideoListFragmentBinding>inflateInternal(inflater, R.layout.haolu_drama_video_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HaoluDramaVideoListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaoluDramaVideoListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HaoluDramaVideoListFragmentBinding>inflateInternal(inflater, R.layout.haolu_drama_video_list_fragment, null, false, component);
  }

  public static HaoluDramaVideoListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HaoluDramaVideoListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HaoluDramaVideoListFragmentBinding)bind(component, view, R.layout.haolu_drama_video_list_fragment);
  }
}
