/*
 * Show hook for dynamicCode 2 that writes a fixed log line.
 */
package com.zalrotia.common.util

object DynamicDataListUtilsProcessClosure6x1x2x1 : () -> Unit {
    override fun invoke() {
        DynamicDataListUtils.log("showed dynamicCode 2")
    }
}
