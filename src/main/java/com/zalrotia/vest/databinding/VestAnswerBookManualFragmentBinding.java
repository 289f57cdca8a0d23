/*
 * Holds the single ImageView of the manual answer-book fragment layout. It is stored once in the
 * constructor, after ViewDataBinding receives the component, root and local field count.
 */
package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestAnswerBookManualFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivImage;

    public VestAnswerBookManualFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }

}
