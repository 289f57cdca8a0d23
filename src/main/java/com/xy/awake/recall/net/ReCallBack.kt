/*
 * Callback pair reporting an async result either as data or as a throwable.
 */
package com.xy.awake.recall.net

interface ReCallBack<T> {
    //成功回调
    fun onSuccess(data: T)

    //失败回调
    fun onFail(throwable: Throwable)
}
