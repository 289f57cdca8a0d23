/*
 * Registers the themed web dialog under the /app/WebDialog route, unchanged.
 */
package com.zalrotia.common.ui.dialog

import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvozo.dialog.web.XThemeWebDialog

@Route(path = "/app/WebDialog")
class WebDialog : XThemeWebDialog()
