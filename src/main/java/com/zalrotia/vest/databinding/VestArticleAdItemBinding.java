/*
 * Holds the FrameLayout root of the article ad item layout. The constructor passes the component,
 * root and local field count to ViewDataBinding, then stores that view.
 */
package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestArticleAdItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public VestArticleAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
