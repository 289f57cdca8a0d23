/*
 * Exposes the single frame layout of the xtheme_item_operation_h5 layout as fragmentContainer,
 * with static factories that inflate that layout or bind an already inflated view. The shorter
 * inflate and bind overloads supply the default binding component and forward to the component
 * forms. Those forms pass the layout id to ViewDataBinding to create the concrete binding.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public abstract class XthemeItemOperationH5Binding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContainer;
    /**
     * Only stores the container; the local field count goes to the parent unchanged.
     */
    public XthemeItemOperationH5Binding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static XthemeItemOperationH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XthemeItemOperationH5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static XthemeItemOperationH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<XthemeItemOperationH5Binding>inflateInternal(
            inflater, R.layout.xtheme_item_operation_h5, null, false, component);
    }

    @Deprecated
    @NonNull
    public static XthemeItemOperationH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<XthemeItemOperationH5Binding>inflateInternal(
            inflater, R.layout.xtheme_item_operation_h5, root, attachToRoot, component);
    }

    /**
     * Uses the default component from DataBindingUtil, which is null unless one was set.
     */
    public static XthemeItemOperationH5Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static XthemeItemOperationH5Binding bind(@NonNull View view, @Nullable Object component) {
        return (XthemeItemOperationH5Binding)bind(component, view, R.layout.xtheme_item_operation_h5);
    }
}
