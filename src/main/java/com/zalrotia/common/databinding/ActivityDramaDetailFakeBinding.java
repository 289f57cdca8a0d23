package com.zalrotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import org.libpag.PAGView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public abstract class ActivityDramaDetailFakeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vRmbIcon;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final View vCoinIcon;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final ConstraintLayout clNetLoading;

  @NonNull
  public final PAGView lavCoin;

  @NonNull
  public final PAGView pagWaitFloat;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final PAGView lavRedpacketOpen;

  protected ActivityDramaDetailFakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg,
      TextView tvTitle,
      View vRmbIcon,
      TextView tvRmb,
      View vCoinIcon,
      TextView tvCoin,
      ConstraintLayout clNetLoading,
      PAGView lavCoin,
      PAGView pagWaitFloat,
      TextView tvTips,
      PAGView lavRedpacketOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.tvTitle = tvTitle;
    this.vRmbIcon = vRmbIcon;
    this.tvRmb = tvRmb;
    this.vCoinIcon = vCoinIcon;
    this.tvCoin = tvCoin;
    this.clNetLoading = clNetLoading;
    this.lavCoin = lavCoin;
    this.pagWaitFloat = pagWaitFloat;
    this.tvTips = tvTips;
    this.lavRedpacketOpen = lavRedpacketOpen;
  }

  @NonNull
  public static ActivityDramaDetailFakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDramaDetailFakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDramaDetailFakeBinding>inflateInternal(inflater, R.layout.activity_drama_detail_fake, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDramaDetailFakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDramaDetailFakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDramaDetailFakeBinding>inflateInternal(inflater, R.layout.activity_drama_detail_fake, null, false, component);
  }

  public static ActivityDramaDetailFakeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDramaDetailFakeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDramaDetailFakeBinding)bind(component, view, R.layout.activity_drama_detail_fake);
  }
}
