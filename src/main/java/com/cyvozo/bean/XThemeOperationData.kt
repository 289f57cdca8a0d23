/*
 * Carries the operation dialogs for one position and filters them for a page: handleDialogList
 * drops entries with a null or blank uniqueness code or that canShowOperationDialog rejects, then
 * trims the rest to popupMaxNum.
 */
package com.cyvozo.bean

/**
 * 运营弹窗数据
 */
class XThemeOperationData {
    var positionCode: String? = null
    var dialogLevel: Int? = 1//优先级 1<10
    var extendParams: String? = null
    var dialogList: List<XThemeOperationBean>? = null
    var dialogPositionConfig: XThemeOperationConfigBean? = null


    /**
     * 获取可用的弹窗
     */
    fun handleDialogList(pageCode: String): List<XThemeOperationBean>? {
        dialogList?.let { first ->
            val showDialogList = ArrayList<XThemeOperationBean>()
            first.forEach {
                if (it.uniquenessCode.isNullOrBlank()) {
                    return@forEach
                }
                if (canShowOperationDialog(pageCode, it)) {
                    showDialogList.add(it)
                }
            }
            val maxNum = dialogPositionConfig?.popupMaxNum
            // Overwrites dialogList, so a later call filters the already trimmed list; for example
            // 5 showable with popupMaxNum 3 keeps the first 3, and a null popupMaxNum keeps all.
            dialogList = if (maxNum != null && showDialogList.size > maxNum) {
                showDialogList.subList(0, maxNum)
            } else {
                showDialogList
            }
        }
        // Null only when dialogList was already null.
        return dialogList
    }
}
