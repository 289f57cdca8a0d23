/*
 * Shows a start-up interstitial ad as a virtual dialog. After a one-second wait, it dismisses at
 * once if an animation dialog is pending. Otherwise it asks AdManager for the CoolStart01 ad and
 * dismisses once the ad callback fires.
 */
package com.zalrotia.common.ui.dialog

import androidx.appcompat.app.AppCompatActivity
import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.bean.AdScene
import com.zalrotia.common.util.DynamicDataListUtils
import com.zalrotia.common.util.InsertAdShowUtils
import com.cyvozo.ext.launchMainCatch
import com.xy.xframework.dialog.list.XVirtualDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay

class StartAppInsertAdtDialog(val activity: AppCompatActivity) : XVirtualDialog() {

    override fun isHoldDialog(): Int {
        return 1
    }

    override fun showDialog(activity: AppCompatActivity) {
        super.showDialog(activity)
        InsertAdShowUtils.reset()
        GlobalScope.launchMainCatch {
            delay(1000)
            // The flag is read only after the one-second wait, so a value set during that wait
            // still skips the ad.
            if (DynamicDataListUtils.hasAnimationDialogWillShow) {
                dismissDialog()
            } else {
                AdManager.showInsertAd(
                    activity = activity,
                    adName = AdScene.CoolStart01.adName,
                ) {
                    InsertAdShowUtils.reset()
                    GlobalScope.launchMainCatch {
                        InsertAdShowUtils.reset()
                        // When the callback's Boolean is true, dismissal waits another 500 ms;
                        // when it is false, dismissal happens at once.
                        if (it) {
                            delay(500)
                        }
                        dismissDialog()
                    }
                }
            }
        }
    }
}
