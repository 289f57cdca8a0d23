package com.xy.awake.recall.base

import com.xy.awake.rcdc.click.AfterClickUrlListener

/**
 * 描述:对开发者需要提供的接口
 */
interface IPushOutInterface {
    /**
     * 注册点击URL 回调
     */
    fun registerAfterClickURL(urlListener: AfterClickUrlListener)

    /**
     * 注册 消息点击接口回调
     */
    fun registerOnNotifyReceiver(listener: OnNotifyReceiver): OnNotifyReceiver?
}
