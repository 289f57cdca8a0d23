/*
 * Decides from an item's frequency and the show records in XThemeUserStoreManager whether an
 * operation dialog may be shown on a page; any frequency other than 2 to 5, null included, always
 * allows it.
 */
@file:JvmName("XThemeOperationDataKt")

package com.cyvozo.bean

import com.cyvozo.store.XThemeUserStoreManager
import com.cyvozo.util.TimeUtil

internal fun canShowOperationDialog(pageCode: String, it: XThemeOperationBean): Boolean {
    when (it.frequency) {
        //每人限制弹窗一次
        2 -> {
            if (XThemeUserStoreManager.operationDialogShowList.contains(it.uniquenessCode)) {
                return false
            }
        }
        //每天限制弹窗一次
        3 -> {
            val recordTime =
                XThemeUserStoreManager.operationDialogShowTimeList[it.uniquenessCode] ?: return true
            if (TimeUtil.isToday(recordTime)) {//今天已经显示过了
                return false
            }
        }
        //每个页面时限制弹窗一次
        4 -> {
            // Records here are kept per page code; a page with no record allows the item.
            val recordTime = XThemeUserStoreManager.operationDialogShowPageList[pageCode] ?: return true
            if (recordTime.contains(it.uniquenessCode)) {//该页面已经显示过了
                return false
            }
        }
        //已显示过则不再显示
        5 -> {
            // Uses the same time map as frequency 3, but any record blocks, whatever its day.
            if (XThemeUserStoreManager.operationDialogShowTimeList.containsKey(it.uniquenessCode)) {
                return false
            }
        }
    }
    return true
}
