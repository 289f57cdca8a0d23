/*
 * Declares the start-up call a push SDK needs, given a context and an optional registration
 * listener.
 */
package com.xy.push.base

import android.content.Context
import androidx.annotation.Keep
import com.xy.push.interfaces.OnRegisterListener

@Keep
interface IInitialize {
    /**
     * 初始化推送,开始推送之前必须先进行其这个推送的初始化
     * @param onRegisterListener 注册监听
     */
    fun init(context: Context, onRegisterListener: OnRegisterListener?)
}
