/*
 * Logs the dismissal of dynamic code 200 each time it is invoked.
 */
package com.zalrotia.common.util

object DynamicDataListUtilsProcessVdClosure6x1x1x2 : () -> Unit {

    override fun invoke() {
        DynamicDataListUtils.log("dismiss dynamicCode 200")
    }

}
