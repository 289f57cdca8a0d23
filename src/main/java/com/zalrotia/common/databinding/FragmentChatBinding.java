package com.zalrotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;


public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout clBottom;

  @NonNull
  public final android.widget.EditText etInput;

  @NonNull
  public final android.widget.LinearLayout llTopTip;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMessage;

  @NonNull
  public final android.widget.TextView tvMuteTip;

  @NonNull
  public final android.widget.TextView tvSend;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvTopTip;

  @NonNull
  public final android.widget.ImageView vRefresh;

  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clBottom,
      android.widget.EditText etInput,
      android.widget.LinearLayout llTopTip,
      androidx.recyclerview.widget.RecyclerView rvMessage,
      android.widget.TextView tvMuteTip,
      android.widget.TextView tvSend,
      android.widget.TextView tvTitle,
      android.widget.TextView tvTopTip,
      android.widget.ImageView vRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.etInput = etInput;
    this.llTopTip = llTopTip;
    this.rvMessage = rvMessage;
    this.tvMuteTip = tvMuteTip;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.tvTopTip = tvTopTip;
    this.vRefresh = vRefresh;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
