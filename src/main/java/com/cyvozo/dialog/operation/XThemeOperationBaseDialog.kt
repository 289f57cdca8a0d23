/*
 * Base for operation pop-up dialogs. setOperationData stores the bean, page code and position code
 * both in fields and in the argument bundle, and the getters read them back from the arguments
 * when the fields are empty. show records the bean's uniquenessCode and show time in
 * XThemeUserStoreManager, but only when operationData is present. dismissDialog may also clear
 * every operation dialog on the host activity.
 */
package com.cyvozo.dialog.operation

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.cyvozo.base.XThemeBaseActivity
import com.cyvozo.base.XThemeBaseDialogFragment
import com.cyvozo.base.XThemeBaseViewModel
import com.cyvozo.bean.XThemeOperationBean
import com.cyvozo.ext.isNull
import com.cyvozo.store.XThemeUserStoreManager
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString

/**
 * 运营弹窗基类
 */
abstract class XThemeOperationBaseDialog<VB : ViewDataBinding> : XThemeBaseDialogFragment<VB, XThemeBaseViewModel>() {

    /**
     * Reads true only when the flag was set and operationData is non-null.
     */
    var isOperationDialog: Boolean = false
        get() = field && operationData != null

    /**
     * dialog 当前所在页面的code
     */
    override var showCurrentPageCode: String? = null
        get() {
            // Falls back to the "dialogPageCode" argument, so the code is still known when only
            // the arguments carry it.
            if (field.isNull()) {
                return arguments?.getString("dialogPageCode")
            }
            return field
        }

    /**
     * dialog 类型 code
     */
    val dialogPageCode: String by lazy {
        // Lazy: the first read is cached, so a read before setOperationData keeps the empty
        // string.
        arguments?.getString("dialogPageCode") ?: ""
    }

    /**
     * 弹窗位置code
     */
    val positionCode: String by lazy {
        arguments?.getString("positionCode") ?: ""
    }

    /**
     * 弹窗关闭操作，若 latterDialogHandle 为 0，则移除所有运营弹窗
     */
    override fun dismissDialog() {
        operationData?.run {
            // A latterDialogHandle of 0 removes all operation dialogs from a XThemeBaseActivity
            // host before this one is dismissed.
            if (this.latterDialogHandle == 0) {
                (activity as? XThemeBaseActivity<*, *>)?.removeAllOperationDialog()
            }
        }
        super.dismissDialog()
    }

    private var operationCustomBean: XThemeOperationBean? = null

    val operationData: XThemeOperationBean?
        get() {
            if (operationCustomBean == null) {
                // Loaded from the "data" argument on first access and cached. While no argument
                // exists it stays null and is retried on each access.
                operationCustomBean = arguments?.getParcelable<XThemeOperationBean?>("data")
            }
            return operationCustomBean
        }

    override fun onResume() {
        super.onResume()
        debugLog("XThemeOperationBaseDialog isOperationDialog =$isOperationDialog, showCurrentPageCode = $showCurrentPageCode, dialogPageCode=$dialogPageCode", "onResume")
        if (isOperationDialog) {
            debugLog("XThemeOperationBaseDialog operationData =${operationData.toJsonString()}", "onResume")
        }
    }

    fun setOperationData(pageCode: String, positionCode: String, data: XThemeOperationBean): XThemeOperationBaseDialog<VB> {
        this.operationCustomBean = data
        this.isOperationDialog = true
        this.showCurrentPageCode = pageCode
        getDialogArgument().apply {
            putString("dialogPageCode", pageCode)
            putString("positionCode", positionCode)
            putParcelable("data", data)
            // A null keepPopupFlag is stored as 0.
            putInt("isHoldDialog", data.keepPopupFlag ?: 0)
        }
        return this
    }

    override fun show(activity: AppCompatActivity) {
        super.show(activity)
        Log.d("OperationCustomDialog", "show")
        // 保存弹窗的 唯一识别code为uniquenessCode
        XThemeUserStoreManager.run {
            // The map is read into a local, updated, then assigned back to the store property so
            // its setter receives the change.
            val operationDialogShowTimeList = operationDialogShowTimeList
            operationData?.run {
                this.uniquenessCode?.let {
                    operationDialogShowList.add(it)
                    operationDialogShowTimeList[it] = System.currentTimeMillis()
                    // 设置展示弹窗时间
                    XThemeUserStoreManager.operationDialogShowTimeList = operationDialogShowTimeList

                    // A host that is not a XThemeBaseActivity counts as paused, so the per-page
                    // record below is skipped.
                    val baseActivityPause = (activity as? XThemeBaseActivity<*, *>)?.baseActivityPause ?: true

                    // 频次类型为 4 时，记录该页面已展示的弹窗
                    if (this@XThemeOperationBaseDialog.operationData?.frequency == 4
                        && !baseActivityPause
                    ) {
                        // With frequency 4 the uniquenessCode is appended to the list for this
                        // dialogPageCode, creating the list on first use.
                        if (operationDialogShowPageList[this@XThemeOperationBaseDialog.dialogPageCode] == null) {
                            operationDialogShowPageList[this@XThemeOperationBaseDialog.dialogPageCode] = mutableListOf(it)
                        } else {
                            operationDialogShowPageList[this@XThemeOperationBaseDialog.dialogPageCode]?.add(it)
                        }
                    }
                }
            }
        }
    }
}
