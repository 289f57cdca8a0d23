/*
 * A callable that opens the second splash ad screen, passing the hot-start ad scene name and the
 * given sort's adTransNo as adBackstageId.
 */
package com.zalrotia.common

import com.zalrotia.common.bean.AdScene
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.withParams
import com.zalrotia.xadv4.bean.AdBackstageSort

internal class SecondSplashAdNavigation(private val adSort: AdBackstageSort) : () -> Unit {

    override fun invoke() {
        "/app/SecondSplashAdActivity".withParams("adName", AdScene.HotStart1.adName)
            .withParams("adBackstageId", adSort.adTransNo)
            .navigation()
    }
}
