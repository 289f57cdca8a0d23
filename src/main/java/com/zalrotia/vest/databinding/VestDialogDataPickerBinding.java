/*
 * Holds the cancel and confirm TextViews and the DateWheelLayout of the date picker dialog layout.
 * The constructor forwards the component, root and local field count to ViewDataBinding, then
 * stores each view.
 */
package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestDialogDataPickerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout wheelLayout;

    /**
     * Callers pass the views by position, and the DateWheelLayout comes last.
     */
    public VestDialogDataPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvCancel
        , android.widget.TextView tvConfirm
        , com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout wheelLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.wheelLayout = wheelLayout;
    }

}
