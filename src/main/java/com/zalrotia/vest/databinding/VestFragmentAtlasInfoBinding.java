/*
 * Declares typed view references for a root ConstraintLayout, a SmartRefreshLayout, a RecyclerView
 * and a title TextView, each assigned once in the constructor. A subclass supplies the concrete
 * views and the binding logic. The fields are final and marked non-null, so they stay fixed for
 * the life of the binding.
 */
package com.zalrotia.vest.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class VestFragmentAtlasInfoBinding extends ViewDataBinding {
  
  @NonNull
  public final ConstraintLayout rootLayout;
  
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  
  @NonNull
  public final RecyclerView rvAtlasInfo;
  
  @NonNull
  public final TextView titleView;
  
  public VestFragmentAtlasInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, SmartRefreshLayout refreshLayout,
      RecyclerView rvAtlasInfo, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.rvAtlasInfo = rvAtlasInfo;
    this.titleView = titleView;
  }
  
}
