/*
 * Exposes the views of the xtheme_item_operation_across layout as two image view fields, with
 * static factories that either inflate that layout or attach to an already inflated view. The
 * two-argument inflate forwards to the four-argument form, and bind(view) forwards to the
 * component form, each supplying the default binding component. The component forms pass the
 * layout id to ViewDataBinding, which creates the concrete binding.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.CommonImageView;

public abstract class XthemeItemOperationAcrossBinding extends ViewDataBinding {

    @NonNull
    public final CommonImageView ivBtn;
    @NonNull
    public final CommonImageView ivIcon;
    /**
     * Stores the views the subclass resolved; the local field count is forwarded unchanged to the
     * parent.
     */
    public XthemeItemOperationAcrossBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonImageView ivBtn, CommonImageView ivIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBtn = ivBtn;
        this.ivIcon = ivIcon;
    }

    @NonNull
    public static XthemeItemOperationAcrossBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XthemeItemOperationAcrossBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static XthemeItemOperationAcrossBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<XthemeItemOperationAcrossBinding>inflateInternal(
            inflater, R.layout.xtheme_item_operation_across, null, false, component);
    }

    @Deprecated
    @NonNull
    public static XthemeItemOperationAcrossBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<XthemeItemOperationAcrossBinding>inflateInternal(
            inflater, R.layout.xtheme_item_operation_across, root, attachToRoot, component);
    }

    /**
     * Uses the default component from DataBindingUtil, which is null unless one was set.
     */
    public static XthemeItemOperationAcrossBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static XthemeItemOperationAcrossBinding bind(@NonNull View view, @Nullable Object component) {
        return (XthemeItemOperationAcrossBinding)bind(component, view, R.layout.xtheme_item_operation_across);
    }
}
