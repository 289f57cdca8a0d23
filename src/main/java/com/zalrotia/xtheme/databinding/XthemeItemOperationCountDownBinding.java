/*
 * Exposes the views of the xtheme_item_operation_count_down layout: a root linear layout, two
 * colon text views and text views for title, day, hour, minute and second. Static factories
 * inflate that layout, with or without a parent, or bind an already inflated view. The shorter
 * overloads supply the default binding component and delegate to the component forms, which hand
 * the layout id to ViewDataBinding to create the concrete binding.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.NoPaddingSingleLineTextView;

public abstract class XthemeItemOperationCountDownBinding extends ViewDataBinding {

    /**
     * The concrete binding fills this from slot 0, the layout's root view itself rather than a
     * child.
     */
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final NoPaddingSingleLineTextView tvColon1;
    @NonNull
    public final NoPaddingSingleLineTextView tvColon2;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvHour;
    @NonNull
    public final TextView tvMinute;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvTitle;
    /**
     * Assigns all eight views in parameter order; several share the type TextView, so swapped
     * arguments still compile but put views in the wrong fields.
     */
    public XthemeItemOperationCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llRoot, NoPaddingSingleLineTextView tvColon1, NoPaddingSingleLineTextView tvColon2
        , TextView tvDay, TextView tvHour, TextView tvMinute, TextView tvSecond, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.tvColon1 = tvColon1;
        this.tvColon2 = tvColon2;
        this.tvDay = tvDay;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static XthemeItemOperationCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XthemeItemOperationCountDownBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout parameters the root would take from a parent are not
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static XthemeItemOperationCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<XthemeItemOperationCountDownBinding>inflateInternal(
            inflater, R.layout.xtheme_item_operation_count_down, null, false, component);
    }

    @Deprecated
    @NonNull
    public static XthemeItemOperationCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<XthemeItemOperationCountDownBinding>inflateInternal(
            inflater, R.layout.xtheme_item_operation_count_down, root, attachToRoot, component);
    }

    public static XthemeItemOperationCountDownBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static XthemeItemOperationCountDownBinding bind(@NonNull View view, @Nullable Object component) {
        return (XthemeItemOperationCountDownBinding)bind(component, view, R.layout.xtheme_item_operation_count_down);
    }
}
