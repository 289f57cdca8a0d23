/*
 * Abstract holder for the tab bar layout that keeps its root ConstraintLayout, the RecyclerView
 * rvTabView and a plain View, viewLine, as final fields. All its static bind and inflate overloads
 * pass R.layout.xtheme_view_mian_tab to ViewDataBinding's bind or inflateInternal and cast the
 * result to this type. When no component is given, they use DataBindingUtil.getDefaultComponent().
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrotia.xtheme.R;

public abstract class XthemeViewMianTabBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvTabView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * The Impl passes the views in this parameter order, so both must change together.
   */
  public XthemeViewMianTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, RecyclerView rvTabView, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.rvTabView = rvTabView;
    this.viewLine = viewLine;
  }

  public static XthemeViewMianTabBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XthemeViewMianTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static XthemeViewMianTabBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id passed here selects which binding class is built before the cast to this type.
    return (XthemeViewMianTabBinding)bind(bindingComponent, view, R.layout.xtheme_view_mian_tab);
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static XthemeViewMianTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
    // container supplies layout parameters even when attachToParent is false, as with
    // LayoutInflater.inflate.
    return (XthemeViewMianTabBinding)inflateInternal(inflater, R.layout.xtheme_view_mian_tab, container, attachToParent, bindingComponent);
  }

  @NonNull
  public static XthemeViewMianTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static XthemeViewMianTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root is not attached and gets no container layout parameters.
    return (XthemeViewMianTabBinding)inflateInternal(inflater, R.layout.xtheme_view_mian_tab, null, false, bindingComponent);
  }
}
