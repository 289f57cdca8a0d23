/*
 * Keeps two dialog queues for a page, and its default methods work on them. The "Priority" methods
 * pass each call to mDialogList. baseDialogMap holds dialogs of the same level, keyed by Long. The
 * get, put and remove methods lock on that map object, so callers on different threads see one
 * consistent map. getCurrentDialog reads the map, and putDialogMap and removeDialogMap write to
 * it.
 */
package com.xy.xframework.dialog.list

import com.xy.common.ext.debugLog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

interface IBaseDialogList {

    /**
     * The queue that each "Priority" method below passes its call to.
     */
    val mDialogList: XDialogListUtil

    //外部使用，判断页面是否可以触发弹框
    var baseCanTouch: Boolean
    //所有弹框显示之前，都统一存入此处，按key排序进行优先级处理
    var baseDialogMap: MutableMap<Long, IBaseDialog>
    //外部使用，填写当前页面code
    fun getPageCode(): String


    fun addPriorityDialog(interceptor: IBaseDialog?, dialogLevel: Int? = null, showStart: Boolean = false, canShow: Boolean = true, onlyDialog: Boolean = false) {
        mDialogList.addDialog(interceptor, dialogLevel, showStart, canShow, onlyDialog)
    }
    /**
     * This returns at once. The coroutine runs on GlobalScope's background dispatcher, waits
     * timeMills milliseconds and then calls showDialog, so even a zero delay shows the dialog
     * later and not within this call.
     */
    fun showPriorityDialog(timeMills: Long = 0L) {
        GlobalScope.launch {
            delay(timeMills)
            mDialogList.showDialog()
        }
    }
    fun dismissPriorityDialog() {
        mDialogList.dismissCurDialog()
    }
    /**
     * Returns mDialogList's Int result unchanged.
     */
    fun removePriorityDialog(dialog: IBaseDialog?): Int {
        return mDialogList.removeDialog(dialog)
    }
    fun removePriorityDialog(className: String): Int {
        return mDialogList.removeDialog(className)
    }
    fun addDialogListDismissCallback(callback: (() -> Unit)?) {
        mDialogList.addDismissCallback(callback)
    }
    fun clearDialogListDismissCallback() {
        mDialogList.clearDismissCallback()
    }
    fun addDialogListShowCallback(callback: (() -> Unit)?) {
        mDialogList.addShowCallback(callback)
    }
    fun clearDialogListShowCallback() {
        mDialogList.clearShowCallback()
    }
    fun clearSuspendDialog() {
        mDialogList.clearSuspendDialog()
    }

    fun getDialogByClass(className: String?): IBaseDialog? {
        return mDialogList.getDialogByClass(className)
    }

    //平等层级的dialog，当前显示的dialog
    fun getCurrentDialog() : IBaseDialog? {
        synchronized(baseDialogMap) {
            if (baseDialogMap.isEmpty()) {
                debugLog("getCurrentDialog dialog = null", "baseDialogMap")
                return null
            }
            // Keys are sorted in ascending order, so the smallest key wins; for example, with keys
            // 300 and 100, the dialog stored under 100 is chosen.
            val mapKeys = baseDialogMap.keys.sortedBy { it }
            debugLog("getCurrentDialog mapKeys = $mapKeys", "baseDialogMap")
            var mDialog = baseDialogMap[mapKeys[0]]
            // If the chosen dialog has its own child queue with a current dialog, that child is
            // returned instead.
            val dialog = mDialog?.mChildDialogList?.currentDialog
            debugLog("getCurrentDialog dialogList(${mDialog?.mChildDialogList?.dialogList?.size})->$dialog", "baseDialogMap")
            if (dialog != null) {
                mDialog = dialog
            }
            debugLog("getCurrentDialog dialog = $mDialog，" +
                    " isHoldDialog = ${mDialog?.isHoldDialog()}", "baseDialogMap")
            return mDialog
        }
    }
    //平等层级dialog管理，添加弹框
    fun putDialogMap(dialogKey: Long, dialog: IBaseDialog) {
        synchronized(baseDialogMap) {
            // A dialog put under a key that is already in the map replaces the earlier dialog.
            baseDialogMap.put(dialogKey, dialog)
            debugLog("show put $dialogKey = $dialog", "baseDialogMap")
            debugLog("baseDialogMap = $baseDialogMap", "baseDialogMap")
        }
    }
    //平等层级dialog管理，移除弹框
    fun removeDialogMap(dialogKey: Long) {
        synchronized(baseDialogMap) {
            // The removal happens inside the log message string, which is built before debugLog
            // runs, so dropping this line would also drop the removal; a key that is not in the
            // map logs null.
            debugLog("dismissDialog remove $dialogKey = ${baseDialogMap.remove(dialogKey)}", "baseDialogMap")
            debugLog("baseDialogMap = $baseDialogMap", "baseDialogMap")
        }
    }
}
