/*
 * Shows a non-cancelable confirm dialog, and only the rightOrDown button result empties the stored
 * search history and redraws it.
 */
package com.zalrotia.hlvideo.ui.search

import com.zalrotia.common.manager.DataStoreManager
import com.cyvozo.component.dialog.XThemeCommonDialog

class SearchActivityInitViewClosure2x1(private val activity: SearchActivity) : () -> Unit {
    override fun invoke() {
        XThemeCommonDialog.newInstance(
            null,
            "确定要清空历史记录吗？",
             "取消",
             "清空",
            cancelable = false
        )
            .setBtnBlock {
                // the right button clears the stored search history
                if (it == "rightOrDown") {
                    // The same empty list is both saved and displayed, so stored and shown history
                    // stay in step.
                    val list = ArrayList<String>()
                    DataStoreManager.historySearchList = list
                    activity.showHistoryKeyWord(list)
                }
            }
            .showDialog(activity)
    }
}
