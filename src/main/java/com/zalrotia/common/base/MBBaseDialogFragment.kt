/*
 * Dialog fragment base that sets the dim behind the dialog to 0.8 on a 0 to 1 scale. It flushes
 * pending data binding right after view setup, so bound values appear before first draw. It also
 * logs pause and resume with the concrete class name.
 */
package com.zalrotia.common.base

import androidx.databinding.ViewDataBinding

import com.cyvozo.base.XThemeBaseDialogFragment
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.common.ext.debugLog

abstract class MBBaseDialogFragment<VB : ViewDataBinding, VM : XThemeBaseViewModel> : XThemeBaseDialogFragment<VB, VM>(){
    override fun getBackgroundDimAmount(): Float {
        return 0.8f
    } //dim值在0~1之间,值越大,Dialog以外的区域越暗


    override fun initView() {
        super.initView()
        binding.executePendingBindings()
    }

    override fun onPause() {
        super.onPause()
        debugLog("onPause()->${javaClass.simpleName}","@AF")

    }

    override fun onResume() {
        super.onResume()
        debugLog("onResume()->${javaClass.simpleName}","@AF")

    }
}
