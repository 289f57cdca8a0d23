/*
 * Holds typed references to the six views of the xtheme_item_operation_text layout, plus static
 * factories that either inflate that layout or attach to a view that is already inflated. The
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * id. A concrete subclass finds the views and passes them to the constructor, which sets each
 * final field once.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.CommonImageView;

public abstract class XthemeItemOperationTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CommonImageView ivLeftBtn;

  @NonNull
  public final CommonImageView ivRightBtn;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public XthemeItemOperationTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, CommonImageView ivLeftBtn, CommonImageView ivRightBtn,
      LinearLayout llBottom, TextView tvContent, TextView tvTitle) {
    // The parent constructor must run before the fields are set; _localFieldCount is the number of
    // observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivLeftBtn = ivLeftBtn;
    this.ivRightBtn = ivRightBtn;
    this.llBottom = llBottom;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static XthemeItemOperationTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeItemOperationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false builds the view tree without taking layout params from
    // any container.
    return ViewDataBinding.<XthemeItemOperationTextBinding>inflateInternal(inflater, R.layout.xtheme_item_operation_text, null, false, component);
  }

  @NonNull
  public static XthemeItemOperationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when the item's layout params should come from the container it will join.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeItemOperationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root at once; with false, root only supplies
    // layout params.
    return ViewDataBinding.<XthemeItemOperationTextBinding>inflateInternal(inflater, R.layout.xtheme_item_operation_text, root, attachToRoot, component);
  }

  public static XthemeItemOperationTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeItemOperationTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from xtheme_item_operation_text; a view from another
    // layout gives a binding of another type.
    return (XthemeItemOperationTextBinding)bind(component, view, R.layout.xtheme_item_operation_text);
  }
}
