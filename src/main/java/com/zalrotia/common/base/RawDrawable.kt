/*
 * Records whatever image a setter receives instead of showing it, and resolves it later.
 */
package com.zalrotia.common.base

import android.graphics.drawable.Drawable
import com.xy.xframework.extensions.resourceDrawable

class RawDrawable : RawDrawableSetter {

    private var mDrawable: Drawable? = null

    private var mDId: Int? = null

    fun drawable(): Drawable? {
        // An explicit drawable wins over a resource id; the result is null when neither was set.
        return mDrawable ?: mDId?.resourceDrawable()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        mDrawable = drawable
    }

    override fun setImageResource(id: Int) {
        mDId = id
    }

}
