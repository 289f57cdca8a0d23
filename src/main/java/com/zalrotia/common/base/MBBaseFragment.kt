package com.zalrotia.common.base

import android.util.Log

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.cyvozo.base.XThemeBaseFragment
import com.xy.common.ext.debugLog

abstract class MBBaseFragment<T : ViewDataBinding, VM : MBBaseViewModel> : XThemeBaseFragment<T, VM>() {

    var baseSwitchForceUpdateConfig=false

    override fun initView() {
        super.initView()
        binding.executePendingBindings()
    }
    override fun initViewObservable() {
        super.initViewObservable()
        val observer= Observer<Boolean>{
            onChildResume()
        }
        viewModel.baseConfigSwitch.observe(viewLifecycleOwner, observer)
    }
    @CallSuper
    open fun onChildResume(){
        Log.d("onChildResume", TAG)
    }

    override fun onPause() {
        super.onPause()
        debugLog("onPause()->${javaClass.simpleName}","@AF")

    }

    override fun onResume() {
        super.onResume()
        if(baseSwitchForceUpdateConfig){
            viewModel.requestFunctionConfig(getPageCode())
        }else{
            onChildResume()
        }
        debugLog("onResume()->${javaClass.simpleName}","@AF")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
