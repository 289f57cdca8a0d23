/*
 * Holds typed references to the six views of a showcase item layout and offers inflate and bind
 * factories for it. The factories resolve through ViewDataBinding helpers keyed by
 * R.layout.xtheme_component_showcase_item, and the concrete subclass supplies the located views.
 * The overloads without a component forward DataBindingUtil's default component. Unlike the
 * showcase container bindings, the root view here is the FrameLayout flContainer, and clRoot is a
 * child of it.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.CommonImageView;
import com.cyvozo.component.view.XThemeCornerMarkView;

public abstract class XthemeComponentShowcaseItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View guideCornerMark;

  @NonNull
  public final CommonImageView ivIcon;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final XThemeCornerMarkView vCornerMark;

  /**
   * Takes the six views positionally. Both ImageView-typed slots and the plain View slot must line
   * up with the subclass's casts, or fields will reference the wrong widgets.
   */
  public XthemeComponentShowcaseItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, FrameLayout flContainer,
      View guideCornerMark, CommonImageView ivIcon, ImageView ivTag,
      XThemeCornerMarkView vCornerMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.flContainer = flContainer;
    this.guideCornerMark = guideCornerMark;
    this.ivIcon = ivIcon;
    this.ivTag = ivTag;
    this.vCornerMark = vCornerMark;
  }

  @NonNull
  public static XthemeComponentShowcaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XthemeComponentShowcaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeComponentShowcaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XthemeComponentShowcaseItemBinding>inflateInternal(inflater, R.layout.xtheme_component_showcase_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static XthemeComponentShowcaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller adds getRoot() to a container.
    return ViewDataBinding.<XthemeComponentShowcaseItemBinding>inflateInternal(inflater, R.layout.xtheme_component_showcase_item, null, false, component);
  }

  public static XthemeComponentShowcaseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeComponentShowcaseItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view of this layout and casts the result to this type.
    return (XthemeComponentShowcaseItemBinding)bind(component, view, R.layout.xtheme_component_showcase_item);
  }
}
