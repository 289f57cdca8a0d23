/*
 * Holds typed references to the vertical showcase layout's four views: a ConstraintLayout root, a
 * FlexboxLayout and two RecyclerViews. It also provides inflate and bind factories. All factories
 * resolve through ViewDataBinding helpers keyed by
 * R.layout.xtheme_component_showcase_binder_vertical. The concrete subclass supplies the located
 * views to the constructor. The overloads without a component forward DataBindingUtil's default
 * component to the deprecated overloads that take one.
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

import com.google.android.flexbox.FlexboxLayout;
import com.zalrotia.xtheme.R;

public abstract class XthemeComponentShowcaseBinderVerticalBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvLeftShowCase;

  @NonNull
  public final RecyclerView rvRightShowCase;

  @NonNull
  public final FlexboxLayout verticalShowCase;

  /**
   * Stores the views in the order the subclass passes them. The two RecyclerView parameters share
   * a type, so swapping them would compile yet give the left and right fields each other's views.
   */
  public XthemeComponentShowcaseBinderVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, RecyclerView rvLeftShowCase,
      RecyclerView rvRightShowCase, FlexboxLayout verticalShowCase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.rvLeftShowCase = rvLeftShowCase;
    this.rvRightShowCase = rvRightShowCase;
    this.verticalShowCase = verticalShowCase;
  }

  @NonNull
  public static XthemeComponentShowcaseBinderVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; use the
    // three-argument overload when the view's eventual parent is known.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XthemeComponentShowcaseBinderVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeComponentShowcaseBinderVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<XthemeComponentShowcaseBinderVerticalBinding>inflateInternal(inflater, R.layout.xtheme_component_showcase_binder_vertical, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static XthemeComponentShowcaseBinderVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<XthemeComponentShowcaseBinderVerticalBinding>inflateInternal(inflater, R.layout.xtheme_component_showcase_binder_vertical, null, false, component);
  }

  public static XthemeComponentShowcaseBinderVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeComponentShowcaseBinderVerticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding tied to an already inflated view of this layout, casting the shared
    // lookup result to this type.
    return (XthemeComponentShowcaseBinderVerticalBinding)bind(component, view, R.layout.xtheme_component_showcase_binder_vertical);
  }
}
