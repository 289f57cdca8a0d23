/*
 * Supplies 5 dp converted to pixels on every call.
 */
package com.zalrotia.hlvideo.ui.chat

import com.xy.xframework.extensions.dpToPx

object ChatAdapterMHeadRadiusClosure2 : () -> Int {
    override fun invoke(): Int {
        return   5.dpToPx()

    }

}
