/*
 * Declares the two ImageView-style image setters that RawDrawable implements to capture images.
 */
package com.zalrotia.common.base

import android.graphics.drawable.Drawable

interface RawDrawableSetter {
    fun setImageDrawable(drawable: Drawable?)
    fun setImageResource(id: Int)
}
