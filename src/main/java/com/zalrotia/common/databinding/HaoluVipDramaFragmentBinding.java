package com.zalrotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.libpag.PAGView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public abstract class HaoluVipDramaFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llWithdrawal;

  @NonNull
  public final TextView n;

  @NonNull
  public final ImageView p;

  @NonNull
  public final PAGView pagFinger1;

  @NonNull
  public final PAGView pagFinger2;

  @NonNull
  public final PAGView pagLight1;

  @NonNull
  public final PAGView pagLight2;

  @NonNull
  public final ImageView q;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvRedBagNum;

  @NonNull
  public final TextView vipCoinAmount;

  @NonNull
  public final TextView vipCoinTitle;

  @NonNull
  public final TextView vipIncomeDetailViewCoin;

  @NonNull
  public final TextView vipIncomeDetailViewWithdraw;

  @NonNull
  public final TextView vipWithdrawAmount;

  @NonNull
  public final TextView vipWithdrawTitle;

  protected HaoluVipDramaFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llWithdrawal, TextView n, ImageView p, PAGView pagFinger1, PAGView pagFinger2, PAGView pagLight1, PAGView pagLight2, ImageView q, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvCoinNum, TextView tvRedBagNum, TextView vipCoinAmount, TextView vipCoinTitle, TextView vipIncomeDetailViewCoin, TextView vipIncomeDetailViewWithdraw, TextView vipWithdrawAmount, TextView vipWithdrawTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llWithdrawal = llWithdrawal;
    this.n = n;
    this.p = p;
    this.pagFinger1 = pagFinger1;
    this.pagFinger2 = pagFinger2;
    this.pagLight1 = pagLight1;
    this.pagLight2 = pagLight2;
    this.q = q;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCoinNum = tvCoinNum;
    this.tvRedBagNum = tvRedBagNum;
    this.vipCoinAmount = vipCoinAmount;
    this.vipCoinTitle = vipCoinTitle;
    this.vipIncomeDetailViewCoin = vipIncomeDetailViewCoin;
    this.vipIncomeDetailViewWithdraw = vipIncomeDetailViewWithdraw;
    this.vipWithdrawAmount = vipWithdrawAmount;
    this.vipWithdrawTitle = vipWithdrawTitle;
  }

  @NonNull
  public static HaoluVipDramaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaoluVipDramaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HaoluVipDramaFragmentBinding>inflateInternal(inflater, R.layout.haolu_vip_drama_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HaoluVipDramaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaoluVipDramaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HaoluVipDramaFragmentBinding>inflateInternal(inflater, R.layout.haolu_vip_drama_fragment, null, false, component);
  }

  public static HaoluVipDramaFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HaoluVipDramaFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HaoluVipDramaFragmentBinding)bind(component, view, R.layout.haolu_vip_drama_fragment);
  }
}
