package com.cyvozo.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.cyvozo.bean.XThemeFloatBean
import com.cyvozo.bean.XThemeOperationData
import com.cyvozo.constant.XThemePositionCode
import com.cyvozo.manager.request
import com.cyvozo.network.XThemeRequest
import com.xy.xframework.base.XBaseViewModel

/**
 * 主题层页面的ViewModel基类: 页面的运营弹窗和浮窗数据
 */
open class XThemeBaseViewModel(application: Application) : XBaseViewModel(application) {

    /** 运营弹窗数据, 交给页面处理 */
    val baseOpDialogData = MutableLiveData<XThemeOperationData>()

    /** 页面浮窗数据 */
    val baseFloatData = MutableLiveData<List<XThemeFloatBean>>()

    /**
     * 请求页面浮窗
     */
    fun getPageFloatList(pageCode: String, extendParams: String? = null, businessParams: Map<String, Any>? = null) {
        XThemeRequest.getOpenFloatList(pageCode, extendParams, businessParams).request(this, showToast = false) {
            baseFloatData.value = it.orEmpty()
        }
    }

    /**
     * 请求并显示运营弹窗
     * @param dataBlock 有数据时交给调用方处理, 否则交给页面
     * @param failBlock 请求失败时的回调, 没有时以空弹窗数据交给页面
     */
    fun showOperationDialog(
        pageCode: String,
        positionCode: String = XThemePositionCode.POSITION_INIT,
        extendParams: String? = null,
        businessParams: Map<String, Any>? = null,
        dataBlock: ((XThemeOperationData) -> Unit)? = null,
        failBlock: (() -> Unit)? = null,
    ) {
        val fail = {
            if (failBlock != null) failBlock() else baseOpDialogData.value = XThemeOperationData().also { it.positionCode = positionCode }
        }
        XThemeRequest.getOperationDialog(pageCode, positionCode, extendParams, businessParams).request(
            this, showToast = false, onFailed = { fail() },
        ) { data ->
            if (data == null) {
                fail()
                return@request
            }
            if (data.positionCode == null) data.positionCode = positionCode
            data.handleDialogList(pageCode)
            if (dataBlock != null) dataBlock(data) else baseOpDialogData.value = data
        }
    }
}
