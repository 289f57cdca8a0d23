/*
 * Shows or hides the round-based (circle) task for the drama page once the activity is resumed.
 * The closure polls the lifecycle, asks the view model for the server's task info, and picks one
 * of four follow-up closures. Hidden and shown states each run their UI step through
 * withContextMain. In the shown case the fetched bean is first stored in mLocalInfoBean.data and
 * persisted, so the follow-up closures read the updated local info.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import androidx.lifecycle.Lifecycle

import com.zalrotia.common.manager.DataStoreManager
import com.cyvozo.ext.withContextIO
import com.cyvozo.ext.withContextMain
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.setSingleClick

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DramaDetailActivityProcessCircleTaskClosure(
    private val activity: DramaDetailActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContextIO {
            // Polls every 100 ms and only continues when the state is exactly RESUMED, so the task
            // info is requested only while the page is in the foreground.
            while (activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
                delay(100)
            }
            val viewModel = activity.viewModel
            val serverCircleTaskBean = viewModel.getCircleTaskInfo(activity.getPageCode())
            // A missing count counts as 0 and a missing maximum as 10: with both null, 0 >= 10 is
            // false and the task is shown; with 3 completed of 3 it is hidden.
            if (serverCircleTaskBean == null || (serverCircleTaskBean.circleCompleteNum ?: 0) >= (serverCircleTaskBean.circleMaxNum ?: 10)) {
                // 服务端判断无需显示轮次任务
                withContextMain(DramaDetailActivityProcessCircleTaskClosure1x1x1(activity))
            } else {
                // The server result replaces the local data before it is saved, so the saved local
                // info holds the latest completed count.
                activity.mLocalInfoBean.data = serverCircleTaskBean
                debugLog(
                    "circleCompleteNum=" + serverCircleTaskBean.circleCompleteNum,
                    "@CircleTask"
                )
                DataStoreManager.saveCircleLocalInfo()
                activity.binding.clBottom.setSingleClick(onclick = DramaDetailActivityProcessCircleTaskClosure1x1x2(activity))
                // 轮次任务的特殊情况排除
                if (activity.mLocalInfoBean.animationDone) {
                    withContextMain(DramaDetailActivityProcessCircleTaskClosure1x1x3(activity))
                } else {
                    withContextMain(DramaDetailActivityProcessCircleTaskClosure1x1x4(activity, serverCircleTaskBean))
                }
            }
        }
    }
}
