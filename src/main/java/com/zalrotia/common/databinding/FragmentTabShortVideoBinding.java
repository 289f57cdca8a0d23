package com.zalrotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.common.view.TouchFrameLayout;
import com.zalrotia.freehappy.R;
import com.zalrotia.hlvideo.ui.view.CircleProgressView;
import org.libpag.PAGView;

public abstract class FragmentTabShortVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCircleTask;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSlideGuideTips;

  @NonNull
  public final ConstraintLayout clTxCoin;

  @NonNull
  public final ConstraintLayout clTxRedBag;

  @NonNull
  public final CircleProgressView cpv;

  @NonNull
  public final TouchFrameLayout flContainer;

  @NonNull
  public final PAGView igPagview;

  @NonNull
  public final ConstraintLayout igRoot;

  @NonNull
  public final TextView igTime;

  @NonNull
  public final ImageView ivBtn1;

  @NonNull
  public final ImageView ivBtn2;

  @NonNull
  public final LinearLayoutCompat llTopBar;

  @NonNull
  public final PAGView pagFingerFirst;

  @NonNull
  public final PAGView pagFingerSecond;

  @NonNull
  public final PAGView pagLightFirst;

  @NonNull
  public final PAGView pagLightSecond;

  @NonNull
  public final View tvCircleTips;

  @NonNull
  public final TextView tvAmountFirst;

  @NonNull
  public final TextView tvAmountSecond;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final ImageView vCoin;

  @NonNull
  public final ImageView vRmb;

  @NonNull
  public final View vbgWx;

  @NonNull
  public final ConstraintLayout viewCircleTask;

  // the same views under the names the short-video fragment and its closures read
  @NonNull
  public final ConstraintLayout circleRoot;

  @NonNull
  public final ConstraintLayout a;

  @NonNull
  public final ConstraintLayout flGuide;

  @NonNull
  public final ConstraintLayout llWithdrawalGuide;

  @NonNull
  public final ConstraintLayout tvWithdrawalDetail;

  @NonNull
  public final CircleProgressView crpProgressBar;

  @NonNull
  public final CircleProgressView f;

  @NonNull
  public final LinearLayoutCompat llWithdrawal;

  @NonNull
  public final PAGView pagFinger1;

  @NonNull
  public final PAGView pagFinger2;

  @NonNull
  public final PAGView pagLight1;

  @NonNull
  public final PAGView pagLight2;

  @NonNull
  public final View tvTaskTips;

  @NonNull
  public final View r;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvCashTotal;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinTotal;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView s;

  @NonNull
  public final ImageView w;

  @NonNull
  public final ImageView x;

  protected FragmentTabShortVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCircleTask,
      ConstraintLayout clRoot,
      ConstraintLayout clSlideGuideTips,
      ConstraintLayout clTxCoin,
      ConstraintLayout clTxRedBag,
      CircleProgressView cpv,
      TouchFrameLayout flContainer,
      PAGView igPagview,
      ConstraintLayout igRoot,
      TextView igTime,
      ImageView ivBtn1,
      ImageView ivBtn2,
      LinearLayoutCompat llTopBar,
      PAGView pagFingerFirst,
      PAGView pagFingerSecond,
      PAGView pagLightFirst,
      PAGView pagLightSecond,
      View tvCircleTips,
      TextView tvAmountFirst,
      TextView tvAmountSecond,
      View v1,
      View v2,
      ImageView vCoin,
      ImageView vRmb,
      View vbgWx,
      ConstraintLayout viewCircleTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCircleTask = clCircleTask;
    this.clRoot = clRoot;
    this.clSlideGuideTips = clSlideGuideTips;
    this.clTxCoin = clTxCoin;
    this.clTxRedBag = clTxRedBag;
    this.cpv = cpv;
    this.flContainer = flContainer;
    this.igPagview = igPagview;
    this.igRoot = igRoot;
    this.igTime = igTime;
    this.ivBtn1 = ivBtn1;
    this.ivBtn2 = ivBtn2;
    this.llTopBar = llTopBar;
    this.pagFingerFirst = pagFingerFirst;
    this.pagFingerSecond = pagFingerSecond;
    this.pagLightFirst = pagLightFirst;
    this.pagLightSecond = pagLightSecond;
    this.tvCircleTips = tvCircleTips;
    this.tvAmountFirst = tvAmountFirst;
    this.tvAmountSecond = tvAmountSecond;
    this.v1 = v1;
    this.v2 = v2;
    this.vCoin = vCoin;
    this.vRmb = vRmb;
    this.vbgWx = vbgWx;
    this.viewCircleTask = viewCircleTask;
    this.circleRoot = clCircleTask;
    this.a = clCircleTask;
    this.flGuide = clSlideGuideTips;
    this.llWithdrawalGuide = clTxCoin;
    this.tvWithdrawalDetail = clTxRedBag;
    this.crpProgressBar = cpv;
    this.f = cpv;
    this.llWithdrawal = llTopBar;
    this.pagFinger1 = pagFingerFirst;
    this.pagFinger2 = pagFingerSecond;
    this.pagLight1 = pagLightFirst;
    this.pagLight2 = pagLightSecond;
    this.tvTaskTips = tvCircleTips;
    this.r = tvCircleTips;
    this.tvRmb = tvAmountFirst;
    this.tvCashTotal = tvAmountFirst;
    this.t = tvAmountFirst;
    this.tvCoin = tvAmountSecond;
    this.tvCoinTotal = tvAmountSecond;
    this.tvCoinNum = tvAmountSecond;
    this.s = tvAmountSecond;
    this.w = vCoin;
    this.x = vRmb;
  }

  @NonNull
  public static FragmentTabShortVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabShortVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabShortVideoBinding>inflateInternal(inflater, R.layout.fragment_tab_short_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabShortVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabShortVideoBinding>inflateInternal(inflater, R.layout.fragment_tab_short_video, null, false, component);
  }

  public static FragmentTabShortVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabShortVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTabShortVideoBinding)bind(component, view, R.layout.fragment_tab_short_video);
  }
}
