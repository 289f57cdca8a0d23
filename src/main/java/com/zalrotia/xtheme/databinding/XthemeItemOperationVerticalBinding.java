/*
 * Exposes the two image views of the xtheme_item_operation_vertical layout and the static entry
 * points that build or attach such a binding. Each inflate overload without a component adds
 * DataBindingUtil's default component and passes on to ViewDataBinding.inflateInternal. The bind
 * overloads go to ViewDataBinding.bind in the same way. The root view has no public field here; a
 * concrete subclass holds it.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.CommonImageView;

public abstract class XthemeItemOperationVerticalBinding extends ViewDataBinding {
  @NonNull
  public final CommonImageView ivBtn;

  @NonNull
  public final CommonImageView ivIcon;

  public XthemeItemOperationVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonImageView ivBtn, CommonImageView ivIcon) {
    // Must run before the final fields are set; the subclass passes 0 because it watches no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtn = ivBtn;
    this.ivIcon = ivIcon;
  }

  @NonNull
  public static XthemeItemOperationVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree: it goes through the component overload with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeItemOperationVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false makes the tree standalone, so a caller adding it to a container later
    // must supply layout params.
    return ViewDataBinding.<XthemeItemOperationVerticalBinding>inflateInternal(inflater, R.layout.xtheme_item_operation_vertical, null, false, component);
  }

  @NonNull
  public static XthemeItemOperationVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form lets a list container set the item's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeItemOperationVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XthemeItemOperationVerticalBinding>inflateInternal(inflater, R.layout.xtheme_item_operation_vertical, root, attachToRoot, component);
  }

  public static XthemeItemOperationVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeItemOperationVerticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws ClassCastException if the view was inflated from another layout that maps to a
    // different binding type.
    return (XthemeItemOperationVerticalBinding)bind(component, view, R.layout.xtheme_item_operation_vertical);
  }
}
