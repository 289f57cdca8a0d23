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
import com.cyvozo.component.view.CommonImageView;
import com.zalrotia.xtheme.R;

public abstract class XthemeDialogOperationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CommonImageView ivBg;

  @NonNull
  public final ImageView ivCloseBottom;

  @NonNull
  public final ImageView ivCloseTop;

  @NonNull
  public final ImageView ivCloseTopIn;

  @NonNull
  public final CommonImageView ivDynamic;

  protected XthemeDialogOperationBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, ConstraintLayout clRoot, FrameLayout fragmentContainer, CommonImageView ivBg, ImageView ivCloseBottom, ImageView ivCloseTop, ImageView ivCloseTopIn, CommonImageView ivDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.fragmentContainer = fragmentContainer;
    this.ivBg = ivBg;
    this.ivCloseBottom = ivCloseBottom;
    this.ivCloseTop = ivCloseTop;
    this.ivCloseTopIn = ivCloseTopIn;
    this.ivDynamic = ivDynamic;
  }

  @NonNull
  public static XthemeDialogOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XthemeDialogOperationBinding>inflateInternal(inflater, R.layout.xtheme_dialog_operation, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeDialogOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<XthemeDialogOperationBinding>inflateInternal(inflater, R.layout.xtheme_dialog_operation, null, false, component);
  }

  public static XthemeDialogOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeDialogOperationBinding bind(@NonNull View view, @Nullable Object component) {
    return (XthemeDialogOperationBinding)bind(component, view, R.layout.xtheme_dialog_operation);
  }
}
