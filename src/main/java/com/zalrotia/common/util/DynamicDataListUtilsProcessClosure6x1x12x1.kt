/*
 * Show hook that logs the captured bean's dynamicCode, which is read at invocation time.
 */
package com.zalrotia.common.util

import com.zalrotia.common.bean.DynamicDataBean

class DynamicDataListUtilsProcessClosure6x1x12x1(
    private val bean: DynamicDataBean
) : () -> Unit {
    override fun invoke() {
        DynamicDataListUtils.log("showed dynamicCode ${bean.dynamicCode}")
    }
}
