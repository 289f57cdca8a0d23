/*
 * Holds typed references to the five views of the follow-up privacy dialog layout: two buttons, a
 * close image, and the content and title texts. The constructor hands the component, root and
 * field count to ViewDataBinding and stores each view as given. Unlike DialogPrivacyPolicyBinding,
 * it keeps no root container field.
 */
package com.zalrotia.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.MediumBoldTextView;

public abstract class DialogPrivacyPolicyRemainBinding extends ViewDataBinding {
    @NonNull
    public final MediumBoldTextView btnAgree;
    @NonNull
    public final TextView btnRefuse;
    @NonNull
    public final ImageView imgCloseC;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final MediumBoldTextView tvTitle;
    /**
     * The parameter order is fixed. DialogPrivacyPolicyRemainBindingImpl passes mapBindings slots
     * 4, 5, 2, 3 and 1 in that order.
     */
    public DialogPrivacyPolicyRemainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MediumBoldTextView btnAgree, TextView btnRefuse, ImageView imgCloseC
        , TextView tvContent, MediumBoldTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAgree = btnAgree;
        this.btnRefuse = btnRefuse;
        this.imgCloseC = imgCloseC;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
