/*
 * Implements ARouter's NavigationCallback, where only arrival matters. Once the target is reached,
 * it waits one second on the main dispatcher and then reports success with a null payload.
 */
package com.zalrotia.common.manager

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RouterManagerRouterPareNavRouterClosure(private val callback: (Boolean, Any?) -> Unit) :
    NavigationCallback {
    /**
     * Found, lost and interrupted navigations are ignored, so the callback never hears of a
     * failure.
     */
    override fun onFound(postcard: Postcard?) {
    }

    override fun onLost(postcard: Postcard?) {
    }

    override fun onArrival(postcard: Postcard?) {
        // This standalone scope is cancelled by nothing shown, so the delayed call still happens
        // after the screen closes.
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000L)
            callback.invoke(true, null)
        }
    }

    override fun onInterrupt(postcard: Postcard?) {
    }
}
