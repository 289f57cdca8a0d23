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
    private var baseSwitchShowOpDialog = true

    /**
     * 是否显示悬浮窗
     */
    private var baseSwitchShowFloatView = true

    /**
     * 是否走强制更新流程
     */
    private var baseSwitchForceUpdateConfig = true

    override fun setBaseSwitchShowOpDialog(baseSwitchShowOpDialog: Boolean) {
        this.baseSwitchShowOpDialog = baseSwitchShowOpDialog;
    }

    override fun setBaseSwitchShowFloatView(baseSwitchShowFloatView: Boolean) {
        this.baseSwitchShowFloatView = baseSwitchShowFloatView;
    }

    override fun setBaseSwitchForceUpdateConfig(baseSwitchForceUpdateConfig: Boolean) {
        this.baseSwitchForceUpdateConfig = baseSwitchForceUpdateConfig;
    }

    override fun getBaseSwitchShowOpDialog(): Boolean {
        return baseSwitchShowOpDialog
    }

    override fun getBaseSwitchShowFloatView(): Boolean {
        return baseSwitchShowFloatView
    }

    override fun getBaseSwitchForceUpdateConfig(): Boolean {
        return baseSwitchForceUpdateConfig
    }


    override fun onResume() {
        super.onResume()
        InsertAdShowUtils.fragmentResume(this@TabFragment)
        mInputMethodManager?.hideSoftInputFromWindow(binding.root.windowToken,0)
    }
}
