/*
 * Waits half a second after a pause. It then checks that the fragment is not paused, its activity
 * is still alive and playback has not resumed. If so, it turns off touch on the host activity and
 * shows either a pause dialog or an interstitial ad, chosen by a global config value. The dialog
 * button restarts playback and clears the fragment's dialog field. The ad callback resumes the
 * widget's inner fragment. When the run completes, touch is turned back on.
 */
package com.zalrotia.hlvideo.ui.drama

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.util.AdIgnoreUtils
import com.zalrotia.hlvideo.ui.dialog.PauseDramaPlayDialog
import com.xy.common.ext.debugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 *  视频暂停
 */
class DramaListFragmentInitWidgetOnDJXVideoPauseClosure3x1(private val fragment: DramaListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        //延迟执行
        delay(500)
        Log.d(fragment.TAG, "onDJXVideoPause delay paused =${fragment.baseFragmentPause}")

        // requireActivity throws if the fragment is detached by this point.
        if (!fragment.baseFragmentPause&& !fragment.requireActivity().isFinishing&& !fragment.requireActivity().isDestroyed&&!fragment.isPlaying){
            fragment.requireActivity().let {activism ->
                (activism as? AppCompatActivity)?.let { activity ->                                        //短剧暂停播放对话框禁止其他控件交互
                    activity.let {
                        (activism as? MBBaseActivity<*, *>)?.baseCanTouch = false
                    }
                    // Only the value "1" picks the dialog; any other value, null included, goes to
                    // the interstitial branch.
                    if (DataStoreManager.globalConfig.video_suspend_show_ad_type=="1"){//播放弹框
                        if(!AdIgnoreUtils.checkFeedAd("短剧播放详情页暂停")){
                            // The earlier dialog is dismissed first, so the field holds a single
                            // live dialog.
                            fragment.mPauseDramaPlayDialog?.dismissAllowingStateLoss()
                            // A null bean gives the text "null" for index and id through toString.
                            fragment.mPauseDramaPlayDialog = PauseDramaPlayDialog.newInstance(fragment.dramaBean?.index.toString(),fragment.dramaBean?.id.toString(),fragment.dramaBean?.title,"穿山甲")
                            fragment.mPauseDramaPlayDialog?.setBtnCallBack {
                                fragment.startPlay()
                                fragment.mPauseDramaPlayDialog = null
                            }
                            fragment.mPauseDramaPlayDialog?.show(fragment)
                        }
                    }else{//播放插屏
                        debugLog("沉浸式短剧列表暂停--插屏广告 1111","adLoad")
                        AdIgnoreUtils.checkInsertAd("沉浸式短剧列表暂停--插屏广告") {
                            AdManager.showInsertAd(activity, "沉浸式短剧列表暂停--插屏广告") {
                                // This callback resumes the embedded widget fragment.
                                fragment.djxWidget?.fragment?.onResume()
                            }
                        }
                    }
                }
            }
        }
        // This runs whether or not anything was shown. It uses the nullable activity, so it does
        // not throw when the fragment is detached.
        var activism = fragment.activity
        (activism as? MBBaseActivity<*, *>)?.baseCanTouch = true
    }
}
