/*
 * Holds an activity and an ad name, which may be null, until invoked. Then it asks AdManager to
 * show an insert ad with them.
 */
package com.zalrotia.common.manager

import androidx.appcompat.app.AppCompatActivity
import com.zalrotia.common.ad.AdManager

class RouterManagerRouterPareClosure3(
    private val activity: AppCompatActivity,
    private val adName: String?
) : () -> Unit {
    override fun invoke() {
        AdManager.showInsertAd(activity, adName)
    }
}
