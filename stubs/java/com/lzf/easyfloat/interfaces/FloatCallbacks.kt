/* Stand-in for EasyFloat's callback builder (not served): the callbacks EasyFloat.Builder calls. */
package com.lzf.easyfloat.interfaces

import android.view.MotionEvent
import android.view.View

class FloatCallbacks {
    class Builder {
        internal var createResult: ((Boolean, String?, View?) -> Unit)? = null
        internal var touchEvent: ((View, MotionEvent) -> Unit)? = null

        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) { createResult = action }
        fun touchEvent(action: (view: View, event: MotionEvent) -> Unit) { touchEvent = action }
    }
}
