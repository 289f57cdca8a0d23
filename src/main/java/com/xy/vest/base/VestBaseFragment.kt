/*
 * On resume, hides the soft keyboard, then either requests this page's function config from the
 * view model or calls onChildResume directly; onChildResume also runs on every baseConfigSwitch
 * value observed in initViewObservable.
 */
package com.xy.vest.base

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import com.cyvozo.base.XThemeBaseFragment

/**项目基类
 */
abstract class VestBaseFragment<T : ViewDataBinding, VM : VestBaseViewModel>(
) : XThemeBaseFragment<T, VM>() {
    open var baseSwitchForceUpdateConfig: Boolean = true

    override var baseSwitchShowOpDialog: Boolean = true

    override var baseSwitchShowFloatView: Boolean = true

    // 初始化InputMethodManager
    private val mInputMethodManager by lazy {
        // Null when the service is not an InputMethodManager, so the safe call in onResume then
        // skips hiding.
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // 增加配置更新，广播通知
        viewModel.baseConfigSwitch.observe(viewLifecycleOwner) {
            onChildResume()
        }
    }

    override fun onResume() {
        super.onResume()
        // 关闭虚拟键盘
        mInputMethodManager?.hideSoftInputFromWindow(binding.root.windowToken, 0)
        if (baseSwitchForceUpdateConfig) {
            viewModel.requestFunctionConfig(getPageCode())
        } else {
            onChildResume()
        }

    }

    @CallSuper
    open fun onChildResume() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
