/*
 * Invoked as a no-argument callback that logs and tags the dialog with the bean's flushType and
 * posts postBean to a shared LiveData. It then branches on flushType to refresh either user info
 * or ad-free state, and dismisses the dialog held by postBean on the UI thread.
 */
package com.zalrotia.common.util

import android.app.Activity

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.bean.DynamicDataBean
import com.zalrotia.common.bean.DynamicFreshBean
import com.zalrotia.common.manager.UserManager
import com.xy.xframework.dialog.list.XVirtualDialog

class DynamicDataListUtilsProcessVdClosure6x1x2x1(
    private val bean: DynamicDataBean,
    private val dialog: XVirtualDialog,
    private val postBean: DynamicFreshBean,
    private val act: Activity,
) : () -> Unit {
    override fun invoke() {
        DynamicDataListUtils.log("showed dynamicCode=999 && flushType=${bean.flushType}")
        dialog.dialogUniqueId = "dynamicCode=999 && flushType=${bean.flushType}"
        DynamicDataListUtils.animationRefreshLiveData.postValue(postBean)
        // Any other flushType gets only the log, the id and the LiveData post above.
        when (bean.flushType) {
            "updateUserInfo" -> {
                UserManager.requestUserInfo()
                // A null responseData is posted as an empty string.
                LiveEventBus.get("refreshWebBusiness", String::class.java).post(postBean.responseData ?: "")
                (act as MBBaseActivity<*, *>).runOnUiThread {
                    // Nothing is dismissed when postBean carries no virtualDialog.
                    postBean.virtualDialog?.dismissDialog()
                }
            }

            "adFreeInfo" -> {
                AdIgnoreUtils.checkUserAdFree(1)
                (act as MBBaseActivity<*, *>).runOnUiThread {
                    postBean.virtualDialog?.dismissDialog()
                }
            }
        }
    }
}
