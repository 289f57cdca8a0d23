/*
 * Binds the views of the activity_dev_tools layout for data binding. The abstract class holds six
 * typed view references and the static factory methods, and ActivityDevToolsBindingImpl supplies
 * the views through the constructor. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the matching overload that takes one. That overload
 * hands R.layout.activity_dev_tools to ViewDataBinding and casts the returned binding back to this
 * type.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public abstract class ActivityDevToolsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbHttp;

  @NonNull
  public final Group groupHttp;

  @NonNull
  public final TextView tvHttpCpy;

  @NonNull
  public final TextView tvHttpDownLoad;

  @NonNull
  public final TextView tvHttpOpen;

  @NonNull
  public final TextView tvHttpTips;

  /**
   * A subclass calls this after it has found the views, so each final field is set exactly once.
   * The NonNull marks mean callers read them without null checks.
   */
  public ActivityDevToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbHttp, Group groupHttp, TextView tvHttpCpy, TextView tvHttpDownLoad,
      TextView tvHttpOpen, TextView tvHttpTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbHttp = cbHttp;
    this.groupHttp = groupHttp;
    this.tvHttpCpy = tvHttpCpy;
    this.tvHttpDownLoad = tvHttpDownLoad;
    this.tvHttpOpen = tvHttpOpen;
    this.tvHttpTips = tvHttpTips;
  }

  /**
   * The view is expected to be the root of an activity_dev_tools layout, since the binding is
   * looked up under that layout id.
   */
  public static ActivityDevToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDevToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityDevToolsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the library returning the binding registered for
    // R.layout.activity_dev_tools.
    return (ActivityDevToolsBinding)bind(component, view, R.layout.activity_dev_tools);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDevToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and attaches it only when attachToRoot is
    // true, then builds the binding for the new view tree.
    return (ActivityDevToolsBinding)inflateInternal(inflater, R.layout.activity_dev_tools, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDevToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false leave the inflated tree detached, so the caller must add the binding's
    // root view itself.
    return (ActivityDevToolsBinding)inflateInternal(inflater, R.layout.activity_dev_tools, null, false, component);
  }
}
