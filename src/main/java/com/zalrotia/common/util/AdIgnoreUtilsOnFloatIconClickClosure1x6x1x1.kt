/*
 * Runs the ad-free check again, passing 1 to AdIgnoreUtils.checkUserAdFree.
 */
package com.zalrotia.common.util

object AdIgnoreUtilsOnFloatIconClickClosure1x6x1x1 : () -> Unit {
    override fun invoke() {
        AdIgnoreUtils.checkUserAdFree(1)
    }
}
