package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestDialogDiaryMoreBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView changeInfoButton;
    @NonNull
    public final android.widget.TextView deleteButton;

    public VestDialogDiaryMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancelButton
        , android.widget.TextView changeInfoButton
        , android.widget.TextView deleteButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.changeInfoButton = changeInfoButton;
        this.deleteButton = deleteButton;
    }

}
