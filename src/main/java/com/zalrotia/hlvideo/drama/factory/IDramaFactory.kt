/*
 * Declares the drama operations a factory supplies: full listing, id lookup, category listing and
 * search. Each reports back through an IDramaCallback instead of returning a value.
 */
package com.zalrotia.hlvideo.drama.factory

import com.zalrotia.hlvideo.bean.DramaResultData
import kotlinx.coroutines.CoroutineScope

interface IDramaFactory {

    fun requestAllDrama(page: Int, count: Int, scope: CoroutineScope?, callback: IDramaCallback?)
    fun requestDrama(dramaIds: List<Long>?, scope: CoroutineScope?, callback: IDramaCallback?)
    fun requestDrama(dramaId: String?, scope: CoroutineScope?, callback: IDramaCallback?)
    fun requestDramaByCategory(category: String?, page: Int, count: Int, scope: CoroutineScope?, callback: IDramaCallback?)
    fun searchDrama(keyword: String?, isFuzzy: Boolean, page: Int, count: Int, scope: CoroutineScope?, callback: IDramaCallback?)

    /**
     * Receives either an error code with a message, or a result together with the service's extra
     * info map.
     */
    interface IDramaCallback {
        fun onError(code: Int, msg: String?)
        fun onSuccess(resultData: DramaResultData?, info: Map<String, Any>?)
    }
}
