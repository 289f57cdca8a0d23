/*
 * Carries out a page's close-after action. Mark 2 finishes the given activity after a short delay,
 * except when its simple name is MainActivity. Mark 3 clears operation dialogs on an
 * XThemeBaseActivity host and posts the page code on the "refreshData" bus. Any other value does
 * nothing.
 */
package com.cyvozo.manager

import android.app.Activity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cyvozo.base.XThemeBaseActivity
import com.xy.xframework.extensions.simpleName
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object XThemeDialogManager {

    fun handleCloseAfterMark(activity: Activity?, pageCode: String?, closeAfterMark: Int?){
        //关闭类型 1:不关闭 不处理 2：关闭自己 3：移除所有弹窗并通知刷新
        if (closeAfterMark == 2){
            GlobalScope.launch {
                // The 200 ms wait runs in a coroutine, so the caller returns at once.
                delay(200)
                if (activity?.simpleName != "MainActivity") {
                    activity?.finish()
                }
            }
        }else if (closeAfterMark == 3){
            (activity as? XThemeBaseActivity<*, *>)?.removeAllOperationDialog()
            LiveEventBus.get<String>("refreshData").post(pageCode)
        }
    }

}
