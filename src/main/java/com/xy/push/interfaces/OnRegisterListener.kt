package com.xy.push.interfaces

import androidx.annotation.Keep
import com.xy.push.consts.SDK_TYPE

/**
 * 初始化监听
 */
@Keep
interface OnRegisterListener {
    /**
     * 注册成功处理
     * @param sdkType 哪个厂商的token
     * @param token 具体token
     */
    fun onRegister(sdkType: SDK_TYPE, token: String)
}
