/*
 * Returns the application instance's current screen width each time it is invoked.
 */
package com.zalrotia.hlvideo.ui.chat

import com.zalrotia.common.MyApplication
import com.xy.xframework.extensions.getScreenWidth

object ChatAdapterScreenWidthClosure2 : () -> Int {
    override fun invoke(): Int {
        return MyApplication.instance.getScreenWidth()
    }

}
