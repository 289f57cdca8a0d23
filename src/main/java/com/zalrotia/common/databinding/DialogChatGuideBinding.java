package com.zalrotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.MediumBoldTextView;
import com.zalrotia.freehappy.R;

public abstract class DialogChatGuideBinding extends ViewDataBinding {
  @NonNull
  public final MediumBoldTextView btnAgree;

  @NonNull
  public final TextView btnRefuse;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  protected DialogChatGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediumBoldTextView btnAgree, TextView btnRefuse, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnRefuse = btnRefuse;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogChatGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChatGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChatGuideBinding>inflateInternal(inflater, R.layout.dialog_chat_guide, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChatGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChatGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChatGuideBinding>inflateInternal(inflater, R.layout.dialog_chat_guide, null, false, component);
  }

  public static DialogChatGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChatGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChatGuideBinding)bind(component, view, R.layout.dialog_chat_guide);
  }
}
