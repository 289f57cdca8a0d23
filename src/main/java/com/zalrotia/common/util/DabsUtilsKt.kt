/*
 * Extension functions and data-binding adapters that pass raw resource ids to DabsUtils, for use
 * from code or layout attributes.
 */
package com.zalrotia.common.util

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.annotation.RawRes
import androidx.databinding.BindingAdapter

import com.zalrotia.common.base.RawDrawableSetter

/** @noinspection unused**/
fun Int.rawRawDrawable(): Drawable? {
    // Passing no view makes the loader use the application's resources.
    return DabsUtils.loadRawDrawable(null, this)
}


/**
 * 设置背景图 @raw
 */
@BindingAdapter("setRawDrawableBg")
fun View.setRawDrawableBg(@RawRes id: Int) {
    DabsUtils.setRawBackground(this, id)
}

@BindingAdapter("setRawDrawableSrc")
fun ImageView.setRawDrawableSrc(@RawRes id: Int) {
    DabsUtils.setRawImage(this, id)
}

fun Any?.setRawDrawableSrc(@RawRes id: Int) {
    // Receivers that are not a RawDrawableSetter are silently ignored.
    if (this is RawDrawableSetter) {
        setImageDrawable(DabsUtils.loadRawDrawable(null, id))
    }
}
