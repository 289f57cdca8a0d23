/*
 * Dismisses the given XVirtualDialog when run as a suspend block and ignores the scope argument.
 */
package com.zalrotia.common.util

import com.xy.xframework.dialog.list.XVirtualDialog
import kotlinx.coroutines.CoroutineScope

class DynamicDataListUtilsProcessClosure8(
    private val xvd: XVirtualDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        xvd.dismissDialog()
    }
}
