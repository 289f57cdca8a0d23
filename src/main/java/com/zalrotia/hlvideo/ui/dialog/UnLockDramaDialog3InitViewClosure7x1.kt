/*
 * A click handler for a dialog button: it opens the button's jump URL when one is set, reports the
 * click through the dialog's block callback, then dismisses the dialog.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.view.View
import com.zalrotia.common.ext.navigation
import com.zalrotia.hlvideo.bean.AdUnlockDialogButton

class UnLockDramaDialog3InitViewClosure7x1(private val btn: AdUnlockDialogButton,private val dialog:UnLockDramaDialog3):(View)->Unit{
    override fun invoke(it: View) {
        // 处理按钮点击事件
        btn.jumpUrl?.navigation()
        dialog.block?.invoke(0, null,
            "点击查看更多")

        dialog.dismissAllowingStateLoss()
    }
}
