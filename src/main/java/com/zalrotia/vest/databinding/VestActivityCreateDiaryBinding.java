package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestActivityCreateDiaryBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etDiaryName;
    @NonNull
    public final android.widget.ImageView imgCtBack;
    @NonNull
    public final android.widget.TextView tvEditDiary;
    @NonNull
    public final android.widget.TextView tvSaveDairy;

    public VestActivityCreateDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etDiaryName
        , android.widget.ImageView imgCtBack
        , android.widget.TextView tvEditDiary
        , android.widget.TextView tvSaveDairy
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etDiaryName = etDiaryName;
        this.imgCtBack = imgCtBack;
        this.tvEditDiary = tvEditDiary;
        this.tvSaveDairy = tvSaveDairy;
    }

}
