/*
 * Exposes the views of the xtheme_item_operation_image layout as fields: a main image, left and
 * right button images and a bottom linear layout. Static factories inflate that layout or bind an
 * existing view. The shorter overloads supply the default binding component and forward to the
 * component forms, which pass the layout id to ViewDataBinding to build the concrete binding.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.CommonImageView;

public abstract class XthemeItemOperationImageBinding extends ViewDataBinding {

    @NonNull
    public final CommonImageView image;
    @NonNull
    public final CommonImageView ivLeftBtn;
    @NonNull
    public final CommonImageView ivRightBtn;
    @NonNull
    public final LinearLayout llBottom;
    /**
     * Takes views in parameter order; three share the type CommonImageView, so passing the image
     * and the left and right buttons in the wrong order still compiles but swaps the fields.
     */
    public XthemeItemOperationImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonImageView image, CommonImageView ivLeftBtn, CommonImageView ivRightBtn
        , LinearLayout llBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.ivLeftBtn = ivLeftBtn;
        this.ivRightBtn = ivRightBtn;
        this.llBottom = llBottom;
    }

    @NonNull
    public static XthemeItemOperationImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XthemeItemOperationImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static XthemeItemOperationImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<XthemeItemOperationImageBinding>inflateInternal(
            inflater, R.layout.xtheme_item_operation_image, null, false, component);
    }

    @Deprecated
    @NonNull
    public static XthemeItemOperationImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<XthemeItemOperationImageBinding>inflateInternal(
            inflater, R.layout.xtheme_item_operation_image, root, attachToRoot, component);
    }

    /**
     * Forwards with the default component from DataBindingUtil, which is null unless one was set.
     */
    public static XthemeItemOperationImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static XthemeItemOperationImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (XthemeItemOperationImageBinding)bind(component, view, R.layout.xtheme_item_operation_image);
    }
}
