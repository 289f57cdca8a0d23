/*
 * Stand-in for EasyFloat (com.lzf.easyfloat, not served): the callbacks a float window reports to.
 * Only the members that the app calls are here.
 */
package com.lzf.easyfloat.interfaces

import android.view.MotionEvent
import android.view.View

class FloatCallbacks {
    var builder: Builder? = null

    inner class Builder {
        internal var createdResult: ((Boolean, String?, View?) -> Unit)? = null
        internal var touchEvent: ((View, MotionEvent) -> Unit)? = null

        /** Told whether the float window was created, why not, and its view. */
        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            createdResult = action
        }

        /** Told of every touch on the float window. */
        fun touchEvent(action: (view: View, event: MotionEvent) -> Unit) {
            touchEvent = action
        }
    }

    fun registerListener(builder: Builder.() -> Unit) {
        this.builder = Builder().apply(builder)
    }
}
