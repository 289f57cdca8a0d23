/*
 * Queues marketing operation dialogs as children of one virtual dialog and shows them through the
 * child list. setOperationData stores the data and turns each bean into a child: custom beans
 * become web dialogs, router beans become web dialogs, proxy-supplied dialogs or a direct
 * navigation, and any other type becomes XThemeOperationDialog. showDialog links the children's
 * all-dismissed callback to dismissDialog, which unhooks that callback before clearing the
 * children.
 */
package com.cyvozo.dialog.operation

import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.cyvozo.bean.XThemeOperationBean
import com.cyvozo.bean.XThemeOperationData
import com.cyvozo.dialog.web.XThemeWebDialog
import com.cyvozo.ext.addParams
import com.cyvozo.ext.isWebDialog
import com.cyvozo.manager.XThemeManger
import com.xy.common.base.XBaseConfig
import com.xy.xframework.dialog.list.XDialogListUtil
import com.xy.xframework.dialog.list.XVirtualDialog

import f.k.a.o

/**
 * 营销弹窗 列表
 */
open class XThemeOperationListDialog(val activity: AppCompatActivity) : XVirtualDialog() {
    /**
     * Holds the last value passed to setOperationData; its dialogPositionConfig supplies the
     * default page and position codes for each added dialog.
     */
    var operationData: XThemeOperationData? = null

    init {
        mChildDialogList = XDialogListUtil(activity, "OperationDialogListUtil")
    }

    fun addOperationDialog(
        item: XThemeOperationBean,
        pageCode: String? = null,
        positionCode: String? = null,
        extraMap: MutableMap<String, Any> = mutableMapOf()
    ) {
        // 新增配置中下发的额外参数
        if (item.extraTrackMap == null) {
            item.extraTrackMap = mutableMapOf()
        }
        // Map.plus returns a new map in which extraMap wins on shared keys, e.g. {a=1} plus {a=2,
        // b=3} gives {a=2, b=3}.
        item.extraTrackMap = item.extraTrackMap?.plus(extraMap)

        val dialogPositionConfig = operationData?.dialogPositionConfig
        // Page code precedence is the argument, then the configuration, then showCurrentPageCode,
        // then an empty string; setOperationData passes no argument, so the configuration decides
        // there.
        val resolvedPageCode = pageCode ?: dialogPositionConfig?.pageCode ?: showCurrentPageCode ?: ""
        val resolvedPositionCode = positionCode ?: dialogPositionConfig?.positionCode ?: ""
        // 自定义h5运营弹窗
        if (item.type == "custom") {
            // If customModuleVo or its URL is null, the dialog is still queued with a null URL;
            // the constructor receives the raw, possibly null, configuration page code.
            val protocolUrl = item.customModuleVo?.protocolUrl?.addParams(item.extraTrackMap?.toMutableMap())
            mChildDialogList?.addDialog(
                XThemeWebDialog(protocolUrl, dialogPositionConfig?.pageCode)
                    .setOperationData(resolvedPageCode, resolvedPositionCode, item)
            )
            // 路由模板
        } else if (item.type == "router") {
            val protocolUrl = item.routerModuleVo?.protocolUrl?.addParams(item.extraTrackMap?.toMutableMap())
            if (protocolUrl.isWebDialog()) {
                mChildDialogList?.addDialog(
                    XThemeWebDialog(protocolUrl, dialogPositionConfig?.pageCode)
                        .setOperationData(resolvedPageCode, resolvedPositionCode, item)
                )
                if (XBaseConfig.isDev) {
                    o.i("营销弹窗：WebDialog路由协议，建议配置成自定义H5营销弹窗")
                }
            } else {
                // When the proxy or its result is null, nothing is queued for this bean and the
                // route is only navigated to, which a null proxy also skips.
                val dialog = XThemeManger.mProxy?.getRouterOperationDialog(protocolUrl)
                if (dialog != null) {
                    dialog.setOperationData(resolvedPageCode, resolvedPositionCode, item)
                    mChildDialogList?.addDialog(dialog)
                } else {
                    XThemeManger.mProxy?.navigationRouter(protocolUrl)
                }
            }
        } else {
            mChildDialogList?.addDialog(
                XThemeOperationDialog().setOperationData(resolvedPageCode, resolvedPositionCode, item)
            )
        }

    }

    /**
     * Calling this again replaces operationData and appends more children; every bean shares the
     * same extraMap.
     */
    fun setOperationData(data: XThemeOperationData, extraMap: MutableMap<String, Any> = mutableMapOf()) {
        operationData = data
        // 循环添加
        data.dialogList?.forEach { dialogBean ->
            addOperationDialog(dialogBean, extraMap = extraMap)
        }
    }

    override fun showDialog(activity: AppCompatActivity) {
        super.showDialog(activity)
        Log.d("OperationListDialog", "XThemeOperationListDialog showDialog")
        mChildDialogList?.onAllDismissBlock = {
            Log.d("OperationListDialog", "XThemeOperationListDialog onAllDismissBlock")
            dismissDialog()
        }
        mChildDialogList?.showDialog()
    }

    override fun dismissDialog() {
        Log.d("OperationListDialog", "XThemeOperationListDialog dismissDialog")
        // Cleared first so that removing the children below cannot call back into this method
        // through the callback.
        mChildDialogList?.onAllDismissBlock = null
        removeAllDialog()
        super.dismissDialog()
    }

    /**
     * 清理弹窗列表内容
     */
    fun removeAllDialog() {
        Log.d("OperationListDialog", "XThemeOperationListDialog removeAllDialog")
        mChildDialogList?.removeAllDialog()
    }

}
