/*
 * Base ViewModel for home tabs that fetches circle task info inside withContextIO, so subclasses
 * can call or override one suspend lookup.
 */
package com.zalrotia.common.ui.main.tab

import android.app.Application

import com.zalrotia.common.base.MBBaseViewModel
import com.zalrotia.common.network.Request
import com.zalrotia.hlvideo.bean.CircleTaskInfoBean
import com.cyvozo.ext.withContextIO

/**
 * 首页 Tab Model 类
 *
 */
open class TabViewModel(application: Application) : MBBaseViewModel(application) {

    /**
     * Returns the response data only when isSuccess holds. A failed response or any Exception
     * gives null after its stack trace is printed, so callers must handle null.
     */
    open suspend fun getCircleTaskInfo(pageCode:String?): CircleTaskInfoBean? = withContextIO{
        var circleTaskInfoBean: CircleTaskInfoBean? = null
        try {
            val response = Request.getCircleTaskInfo(pageCode).invoke()
            if (response.isSuccess()) {
                circleTaskInfoBean = response.data
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        circleTaskInfoBean
    }
}
