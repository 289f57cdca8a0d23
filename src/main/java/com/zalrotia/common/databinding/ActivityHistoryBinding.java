package com.zalrotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.cyvozo.component.view.SlidingTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public abstract class ActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView allButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final ImageView edIcon;

  @NonNull
  public final TextView editText;

  @NonNull
  public final LinearLayout lyEdit;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView allButton, ImageView backIcon, ConstraintLayout clEdit, TextView deleteButton, ImageView edIcon, TextView editText, LinearLayout lyEdit, SlidingTabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allButton = allButton;
    this.backIcon = backIcon;
    this.clEdit = clEdit;
    this.deleteButton = deleteButton;
    this.edIcon = edIcon;
    this.editText = editText;
    this.lyEdit = lyEdit;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }

  public static ActivityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
  }
}
