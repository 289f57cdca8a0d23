/*
 * Marks the unlock ad dialog as showing and sets baseCanTouch to true when invoked.
 */
package com.zalrotia.hlvideo.ui.drama.detail

class DramaDetailActivityShowUnlockAdDialogClosure3x1(private val activity: DramaDetailActivity) :
    () -> Unit {

    /**
     * 解锁广告弹窗展示回调
     */
    override fun invoke() {
        activity.showingDialog = true
        activity.baseCanTouch = true
    }

}
