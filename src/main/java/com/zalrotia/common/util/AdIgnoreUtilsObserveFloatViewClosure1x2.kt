/*
 * Click handler for the float view that picks a tips dialog from the latest ad-free check result.
 * With no result it returns, calling o.i only in dev builds. If firstRewardFlag is 0, it shows the
 * dialogType 5 tips dialog. If there is still a delay count, it shows type 1. Otherwise it shows
 * the type 2 exit dialog. If the matching list entry is missing, it returns the same way.
 */
package com.zalrotia.common.util

import android.view.View
import com.zalrotia.hlvideo.ui.dialog.RewardWelfareExitTipsDialog
import com.zalrotia.hlvideo.ui.dialog.RewardWelfareTipsDialog
import com.xy.common.base.XBaseConfig
import f.k.a.o

object AdIgnoreUtilsObserveFloatViewClosure1x2 : (View) -> Unit {
    override fun invoke(view: View) {
        val bean = AdIgnoreUtils.mCheckUserAdFreeBean.value
        if (bean == null) {
            if (XBaseConfig.isDev) o.i("数据异常, 请退出后重试(0)")
            return
        }
        if (bean.firstRewardFlag == 0) {
            val tipsDialogBean = bean.tipsDialogList?.firstOrNull { it.dialogType == 5 }
            if (tipsDialogBean == null) {
                if (XBaseConfig.isDev) o.i("数据异常, 请退出后重试(1)")
                return
            }
            RewardWelfareTipsDialog.newInstance(tipsDialogBean).show()
        } else if ((bean.stillDelayCount ?: 0) > 0) {
            val tipsDialogBean = bean.tipsDialogList?.firstOrNull { it.dialogType == 1 }
            if (tipsDialogBean == null) {
                if (XBaseConfig.isDev) o.i("数据异常, 请退出后重试(2)")
                return
            }
            RewardWelfareTipsDialog.newInstance(tipsDialogBean).show()
        } else {
            val tipsDialogBean = bean.tipsDialogList?.firstOrNull { it.dialogType == 2 }
            if (tipsDialogBean == null) {
                if (XBaseConfig.isDev) o.i("数据异常, 请退出后重试(3)")
                return
            }
            RewardWelfareExitTipsDialog.newInstance(tipsDialogBean).show()
        }
    }
}
