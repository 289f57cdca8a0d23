/*
 * Queues the newcomer dialogs on the home fragment when run as a coroutine block, using a
 * NewUserDialogBean that may be null. A red-pack dialog is queued when the gift data asks for it,
 * followed by a float-permission dialog under the conditions below. Separately, a material dialog
 * is queued whenever material data exists.
 */
package com.zalrotia.hlvideo.ui.home

import com.lzf.easyfloat.permission.PermissionUtils
import com.zalrotia.common.manager.XConfig
import com.zalrotia.common.ui.dialog.FloatPermissionDialog
import com.zalrotia.hlvideo.bean.NewUserDialogBean
import com.zalrotia.hlvideo.ui.dialog.NewcomerRedPackDialog
import com.zalrotia.hlvideo.ui.dialog.ShortDramaMaterialDialog
import kotlinx.coroutines.CoroutineScope

class DramaHomeFragmentInitViewObservableClosure9x1(
    private val bean: NewUserDialogBean?,
    private val fragment: DramaHomeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // A null bean or gift skips the red-pack branch; otherwise showResultRewardFlag must be
        // null or anything but 1, and showNewGiftBagFlag must be exactly 1.
        val g = bean?.newUserGiftResVo
        //用户显示入口红包弹窗
        if (g != null && (g.showResultRewardFlag == null || g.showResultRewardFlag != 1)
            && g.showNewGiftBagFlag != null &&
            g.showNewGiftBagFlag == 1
        ) {
            fragment.addPriorityDialog(
                NewcomerRedPackDialog.newInstance(g),
                2147480147,
                onlyDialog = true
            )
            // A null switch counts as 0, so the permission dialog is only added when the switch is
            // 1 and the overlay permission check fails.
            if ((XConfig.sw.lock_screen_component_switch
                    ?: 0) == 1 && !PermissionUtils.checkPermission(fragment.requireActivity())
            ) {
                // 出现悬浮窗权限设置窗口
                fragment.addPriorityDialog(
                    FloatPermissionDialog(),
                )
            }
        }
        //用户显示短剧材料弹窗
        if (bean?.materialDataVo != null) fragment.addPriorityDialog(
            ShortDramaMaterialDialog.newInstance(bean.materialDataVo),
            2147479647,
            onlyDialog = true
        )
    }

}
