/*
 * Provides a factory that creates a new SingleLiveEvent for home video tab data each time it is
 * invoked.
 */
package com.zalrotia.hlvideo.ui.home

import com.zalrotia.hlvideo.bean.HaoLuHomeVideoTabBean
import com.xy.xframework.command.SingleLiveEvent

object DramaHomeViewModelTabListDataClosure2 : () -> SingleLiveEvent<HaoLuHomeVideoTabBean> {
    override fun invoke() = SingleLiveEvent<HaoLuHomeVideoTabBean>()
}
