/*
 * Base fragment for tab screens that turns on the op-dialog, floating-view and force-update
 * switches it inherits. On each resume it reports itself to InsertAdShowUtils and hides the soft
 * keyboard from the root view's window.
 */
package com.zalrotia.common.ui.main.tab

import android.content.Context
import android.view.inputmethod.InputMethodManager

import androidx.databinding.ViewDataBinding

import com.zalrotia.common.base.MBBaseFragment
import com.zalrotia.common.util.InsertAdShowUtils

/**
 * fragment基类
 *
 */
abstract class TabFragment<T : ViewDataBinding, VM : TabViewModel> : MBBaseFragment<T, VM>() {

    /**
     * Created on first use, which needs an attached context. It is null if the service is not an
     * InputMethodManager, and then the hide call is skipped.
     */
    private val mInputMethodManager: InputMethodManager? by lazy {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
        imm as? InputMethodManager
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * 是否显示op弹窗
     */
    override var baseSwitchShowOpDialog = true

    /**
     * 是否显示悬浮窗
     */
    override var baseSwitchShowFloatView = true

    /**
     * 是否走强制更新流程
     */
    init {
        // It is assigned in the initializer rather than overridden, so it is set before any
        // lifecycle callback runs.
        baseSwitchForceUpdateConfig = true
    }


    override fun onResume() {
        super.onResume()
        InsertAdShowUtils.fragmentResume(this@TabFragment)
        // Passing 0 as the flags hides the keyboard with no extra conditions.
        mInputMethodManager?.hideSoftInputFromWindow(binding.root.windowToken,0)
    }
}
