/*
 * Applies global config after startup and ignores the result.
 */
package com.zalrotia.common

import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.getString
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.xadv4.manage.XAdManager

object MyApplicationRequestStartUpClosure1x3: (Boolean, Any?) -> Unit {
    override fun invoke(result: Boolean, info: Any?) {
        // The flag is true only when uploadTopOnAdInfo equals 1; if adConfig is null, the
        // assignment is skipped.
        XAdManager.adConfig?.isUploadTopOnAdInfo = DataStoreManager.getGlobalConfig().uploadTopOnAdInfo == 1
        LiveEventBusKey.APP_INIT_GLOBAL.getString().post("")
    }

}
