package com.xy.awake.rcdc.click

import androidx.annotation.Keep

/**
 * 通知点击后, 落地链接交给接入方处理
 */
@Keep
interface AfterClickUrlListener {
    fun afterClick(url: String)
}
