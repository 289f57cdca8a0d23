package com.xy.awake.recall.base

import android.content.Context
import com.xy.awake.recall.consts.KeyConst

/**
 * 描述:初始化接口:
 */
interface IInItialize {
    /**
     * 初始化
     */
    fun initSdk(context: Context, key: KeyConst)
}
