/*
 * Provides a factory that creates new, empty SingleLiveEvent holders for lists of drama rows.
 */
package com.zalrotia.hlvideo.ui.home

import com.xy.xframework.command.SingleLiveEvent

object DramaHomeViewModelMDramaMultipleListDataClosure2 : () -> SingleLiveEvent<List<Any>> {
    override fun invoke() = SingleLiveEvent<List<Any>>()
}
