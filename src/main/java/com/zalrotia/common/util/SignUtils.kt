/*
 * Holds process-wide references to two list dialogs and one web dialog, so different screens can
 * reach the same instances.
 */
package com.zalrotia.common.util

import android.annotation.SuppressLint
import com.cyvozo.dialog.web.XThemeWebDialog
import com.xy.xframework.dialog.list.XVirtualDialog

object SignUtils {
    var mXThemeVirtualDialog: XVirtualDialog? = null
    var mXThemeVirtualDialog2: XVirtualDialog? = null

    @SuppressLint("StaticFieldLeak")
    var mWebDialog: XThemeWebDialog? = null
}
