/*
 * Holds typed references to the five views of the privacy-policy dialog layout. The constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding, then stores
 * each view exactly as it is passed in, so the references are final once built.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.MediumBoldTextView;

public abstract class DialogPrivacyPolicyBinding extends ViewDataBinding {
    @NonNull
    public final MediumBoldTextView btnAgree;
    @NonNull
    public final TextView btnRefuse;
    @NonNull
    public final ConstraintLayout clPolicyRoot;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final MediumBoldTextView tvTitle;
    /**
     * Arguments must come in this order. DialogPrivacyPolicyBindingImpl fills them from
     * mapBindings slots 4, 5, 1, 3 and 2.
     */
    public DialogPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MediumBoldTextView btnAgree, TextView btnRefuse, ConstraintLayout clPolicyRoot
        , TextView tvContent, MediumBoldTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAgree = btnAgree;
        this.btnRefuse = btnRefuse;
        this.clPolicyRoot = clPolicyRoot;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
