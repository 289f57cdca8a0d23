/*
 * Runs whatever the startup result is: it posts the tab event first, then starts
 * PrepareLoadManager preloading; result and info are ignored.
 */
package com.zalrotia.common

import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.getString
import com.zalrotia.common.manager.PrepareLoadManager

object MyApplicationRequestStartUpClosure1x2: (Boolean, Any?) -> Unit {
    override fun invoke(result: Boolean, info: Any?) {
        LiveEventBusKey.APP_INIT_TAB.getString().post("")
        PrepareLoadManager.prepare()
    }

}
