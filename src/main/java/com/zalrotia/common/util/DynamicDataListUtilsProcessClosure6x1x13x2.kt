/*
 * Dismiss hook that logs the captured bean's dynamicCode at invocation time.
 */
package com.zalrotia.common.util

import com.zalrotia.common.bean.DynamicDataBean

class DynamicDataListUtilsProcessClosure6x1x13x2(private val bean: DynamicDataBean) : () -> Unit {
    override fun invoke() {
        DynamicDataListUtils.log("dismiss dynamicCode ${bean.dynamicCode}")
    }

}
