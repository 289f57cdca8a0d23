package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cyvozo.component.maintab.XThemeTabView;
import com.cyvozo.component.view.XThemeCornerMarkView;
import com.zalrotia.xtheme.R;

public abstract class XthemeItemMainTabBinding extends ViewDataBinding {
  @NonNull
  public final XThemeCornerMarkView cornerMarkView;

  @NonNull
  public final XThemeTabView tabView1;

  @NonNull
  public final XThemeTabView tabView2;

  protected XthemeItemMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount, XThemeCornerMarkView cornerMarkView, XThemeTabView tabView1, XThemeTabView tabView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cornerMarkView = cornerMarkView;
    this.tabView1 = tabView1;
    this.tabView2 = tabView2;
  }

  @NonNull
  public static XthemeItemMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeItemMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XthemeItemMainTabBinding>inflateInternal(inflater, R.layout.xtheme_item_main_tab, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeItemMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<XthemeItemMainTabBinding>inflateInternal(inflater, R.layout.xtheme_item_main_tab, null, false, component);
  }

  public static XthemeItemMainTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeItemMainTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (XthemeItemMainTabBinding)bind(component, view, R.layout.xtheme_item_main_tab);
  }
}
