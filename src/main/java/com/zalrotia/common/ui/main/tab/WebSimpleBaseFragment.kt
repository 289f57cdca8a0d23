/*
 * A plain web fragment that also calls InsertAdShowUtils.fragmentResume on every resume.
 */
package com.zalrotia.common.ui.main.tab

import com.zalrotia.common.util.InsertAdShowUtils
import com.xy.xframework.web.WebBaseFragment

class WebSimpleBaseFragment :WebBaseFragment() {
    override fun onDestroyView() {
        super.onDestroyView()

    }
    override fun onResume() {
        super.onResume()
        InsertAdShowUtils.fragmentResume(this)
    }
}
