/*
 * Drops a new value when its JSON form equals the current value's, so observers are only notified
 * of a real change.
 */
package com.xy.xframework.command

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSON

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 如果value 相同就不通知更新，适用于所有view 刷新时，data 没有变化那就不进行处理也不刷新ui
 */
open class DiffValueLiveData<T> : MutableLiveData<T>() {

    /**
     * The comparison runs in a background coroutine before posting, so it is checked against
     * whatever value is current when the coroutine runs.
     */
    override fun postValue(value: T) {
        GlobalScope.launch(Dispatchers.Default) {
            sameValue(value).let {
                if (!it) {
                    super.postValue(value)
                }
            }
        }
    }

    /**
     * Returns false when there is no current value or when serialization throws, so those updates
     * always go through.
     */
    open fun sameValue(newValue: T): Boolean {
        try {
            val old = JSON.toJSONString(value ?: return false).intern()
            val new = JSON.toJSONString(newValue).intern()
            return old == new
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Unlike postValue, the comparison runs synchronously on the calling thread.
     */
    override fun setValue(value: T) {
        sameValue(value).let {
            if (!it) {
                super.setValue(value)
            }
        }
    }


}
