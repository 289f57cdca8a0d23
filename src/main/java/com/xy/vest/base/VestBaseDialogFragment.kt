/*
 * Base dialog that logs pause and resume with the concrete class name and "@AF", and dims the
 * background to 0.8.
 */
package com.xy.vest.base

import androidx.databinding.ViewDataBinding
import com.cyvozo.base.XThemeBaseDialogFragment
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.common.ext.debugLog

/**
 * 对话框基类
 */

abstract class VestBaseDialogFragment<VB : ViewDataBinding, VM : XThemeBaseViewModel>:
    XThemeBaseDialogFragment<VB, VM>(){

    override fun onPause() {
        super.onPause()

        // javaClass.simpleName gives the runtime subclass name, so each dialog's log lines can be
        // told apart.
        debugLog("onPause()->${javaClass.simpleName}","@AF")
    }

    override fun onResume() {
        super.onResume()
        debugLog("onResume()->${javaClass.simpleName}","@AF")
    }

    override fun getBackgroundDimAmount(): Float =.8f

}
