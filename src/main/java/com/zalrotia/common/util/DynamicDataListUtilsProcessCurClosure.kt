/*
 * Returns the dialog the activity's dialog list currently shows. The cast throws
 * ClassCastException if the activity is not an MBBaseActivity.
 */
package com.zalrotia.common.util

import android.app.Activity
import com.zalrotia.common.base.MBBaseActivity
import com.xy.xframework.dialog.list.IBaseDialog
import kotlinx.coroutines.CoroutineScope

class DynamicDataListUtilsProcessCurClosure(
    private val act: Activity,
) : suspend (CoroutineScope) -> IBaseDialog? {
    override suspend fun invoke(scope: CoroutineScope): IBaseDialog? =
        (act as MBBaseActivity<*, *>).mDialogList.currentDialog
}
