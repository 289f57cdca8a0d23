/*
 * Callback for an insert ad shown to unlock a drama: it hides the activity's loading indicator,
 * then adds one to DataStoreManager.showInsertAdNumForUnlock only when the first argument is true.
 */
package com.zalrotia.common.ad

import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.manager.DataStoreManager

class AdManagerShowInsertAdForUnlockDramaClosure(val activity: MBBaseActivity<*, *>) : (Boolean, String?) -> Unit {
    override fun invoke(currentDataAd: Boolean, adId: String?) {
        activity.dismissLoading()
        if (currentDataAd) {
            DataStoreManager.showInsertAdNumForUnlock += 1
        }
    }
}
