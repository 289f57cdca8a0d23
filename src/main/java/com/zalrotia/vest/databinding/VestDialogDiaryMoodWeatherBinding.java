package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VestDialogDiaryMoodWeatherBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.widget.ImageView imgMood1;
    @NonNull
    public final android.widget.ImageView imgMood2;
    @NonNull
    public final android.widget.ImageView imgMood3;
    @NonNull
    public final android.widget.ImageView imgMood4;
    @NonNull
    public final android.widget.ImageView imgMood5;
    @NonNull
    public final android.widget.ImageView imgWeather1;
    @NonNull
    public final android.widget.ImageView imgWeather2;
    @NonNull
    public final android.widget.ImageView imgWeather3;
    @NonNull
    public final android.widget.ImageView imgWeather4;
    @NonNull
    public final android.widget.ImageView imgWeather5;

    public VestDialogDiaryMoodWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancelButton
        , android.widget.TextView confirmButton
        , android.widget.ImageView imgMood1
        , android.widget.ImageView imgMood2
        , android.widget.ImageView imgMood3
        , android.widget.ImageView imgMood4
        , android.widget.ImageView imgMood5
        , android.widget.ImageView imgWeather1
        , android.widget.ImageView imgWeather2
        , android.widget.ImageView imgWeather3
        , android.widget.ImageView imgWeather4
        , android.widget.ImageView imgWeather5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.imgMood1 = imgMood1;
        this.imgMood2 = imgMood2;
        this.imgMood3 = imgMood3;
        this.imgMood4 = imgMood4;
        this.imgMood5 = imgMood5;
        this.imgWeather1 = imgWeather1;
        this.imgWeather2 = imgWeather2;
        this.imgWeather3 = imgWeather3;
        this.imgWeather4 = imgWeather4;
        this.imgWeather5 = imgWeather5;
    }

}
