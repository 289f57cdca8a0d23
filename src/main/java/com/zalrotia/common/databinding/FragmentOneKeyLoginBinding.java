/*
 * Exposes the layout's single id'd TextView, tvSwitchPhone, as a final field. The constructor
 * passes the root and local field count to ViewDataBinding, then stores the view a subclass
 * supplies.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOneKeyLoginBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvSwitchPhone;

    public FragmentOneKeyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvSwitchPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSwitchPhone = tvSwitchPhone;
    }

}
