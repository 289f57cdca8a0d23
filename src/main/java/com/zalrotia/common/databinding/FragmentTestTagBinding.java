/*
 * Exposes a root ConstraintLayout and a TextView, tvTabName, as final fields. The constructor
 * forwards the root and local field count to ViewDataBinding, then stores the two views a subclass
 * supplies.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTestTagBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvTabName;

    public FragmentTestTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, TextView tvTabName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvTabName = tvTabName;
    }

}
