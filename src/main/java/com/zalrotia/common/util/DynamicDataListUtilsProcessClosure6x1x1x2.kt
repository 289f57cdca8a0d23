/*
 * Dismiss hook for dynamicCode 1 that writes a fixed log line.
 */
package com.zalrotia.common.util

object DynamicDataListUtilsProcessClosure6x1x1x2 : () -> Unit {
    override fun invoke() {
        DynamicDataListUtils.log("dismiss dynamicCode 1")
    }

}
