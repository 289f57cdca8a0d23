/*
 * On each resume, either asks the view model for this page's function config or calls
 * onChildResume, printing any exception instead of throwing.
 */
package com.xy.vest.base

import android.util.Log
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import com.cyvozo.base.XThemeBaseActivity

/**项目基类
 */
abstract class VestBaseActivity<T : ViewDataBinding, VM : VestBaseViewModel> :
    XThemeBaseActivity<T, VM>() {
    /**
     * False by default, so onChildResume runs on resume; when true, onResume does not call it.
     */
    open var baseSwitchForceUpdateConfig: Boolean = false

    @CallSuper
    open fun onChildResume() {
        Log.d("onChildResume", TAG)
    }

    override fun onResume() {
        try {
            super.onResume()
            if (baseSwitchForceUpdateConfig) {
                viewModel.requestFunctionConfig(getPageCode())
            } else {
                onChildResume()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
