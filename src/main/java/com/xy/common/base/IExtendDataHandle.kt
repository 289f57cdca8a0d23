/*
 * Declares one callback that receives extension data as a fastjson JSONObject, which defaults to
 * null.
 */
package com.xy.common.base

import com.alibaba.fastjson.JSONObject

/**
 * 全局扩展属性处理接口
 */
interface IExtendDataHandle {
    fun handleExtendData(extendData: JSONObject? = null)
}
