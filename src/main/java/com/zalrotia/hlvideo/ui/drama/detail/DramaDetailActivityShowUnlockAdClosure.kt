/*
 * Starts a rewarded ad to unlock an episode on the drama detail screen and reacts to that ad's
 * callbacks. When invoked, it schedules a delayed loading indicator and a no-response timeout on
 * the activity's lifecycleScope. Both jobs are stored on the activity so the listener can cancel
 * them later. It then passes a reward scene config and the listener to XAdManager.startShowAd. The
 * show result stops the timeout, and the close callback treats a non-null rewardResult as a
 * successful unlock; otherwise the unlock view is shown.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import androidx.annotation.CallSuper
import androidx.lifecycle.lifecycleScope

import com.zalrotia.common.ad.AdKey
import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.bean.AdScene
import com.zalrotia.common.util.InsertAdShowUtils
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdLoadResult
import com.zalrotia.xadv4.bean.AdSceneConfigByReward
import com.zalrotia.xadv4.listener.IAdLoadListener
import com.zalrotia.xadv4.manage.XAdManager
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString

import f.k.a.o

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DramaDetailActivityShowUnlockAdClosure(
    private val activity: DramaDetailActivity,
    private val unlockPlay: Boolean
) :
    () -> Unit {

    override fun invoke() {
        // The loading indicator appears only if nothing cancels this job within 500 ms;
        // onShowResult and the timeout both cancel it and null the reference.
        activity.loadingAdJob = activity.lifecycleScope.launch {
            //延迟500ms显示Loading
            delay(500)
            activity.showLoading(1, "", false)
        }

        //取消上次的无响应定时器
        activity.showUnlockJob?.cancel()
        // Cancelling the previous timer first keeps a repeated invoke from leaving an older
        // timeout running. Because of launchWhenResumed, the timeout body runs only while the
        // activity is resumed.
        activity.showUnlockJob = activity.lifecycleScope.launchWhenResumed {
            delay(10000)
            o.i("广告无响应，请稍后再试")
            "5S后广告无响应，显示解锁蒙层".debugLog("showUnlockView")
            // If no show result arrives within 10000 ms, fall back to the unlock view and stop the
            // loading job so the indicator cannot appear afterwards.
            activity.showUnlockView()
            activity.dismissLoading()
            activity.loadingAdJob?.cancel()
            activity.loadingAdJob = null
        }
        // Reset before the ad starts and again in onAdClosed, so the reset brackets the ad
        // display.
        InsertAdShowUtils.reset()

        val adcallback: IAdLoadListener = object : IAdLoadListener {
            override fun onLoad(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
                super.onLoad(adLoadConfig, adResult)
                """广告 onAdLoad""".debugLog("showUnlockAd")
            }

            override fun onShowResult(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
                super.onShowResult(adLoadConfig, adResult)
                activity.dismissLoading()
                //广告显示成功或失败，都取消请求时的定时器
                activity.showUnlockJob?.cancel()
                """广告 onShow result = ${adResult.result}""".debugLog("showUnlockAd")
                // A failed show leaves the episode locked, so the unlock view is shown; only a
                // successful show is tracked.
                if (!adResult.result) {
                    "广告未显示，显示解锁蒙层".debugLog("showUnlockView")
                    activity.showUnlockView()
                } else {
                    //启动记录广告展示
                    AdManager.adShowTrack(activity, adLoadConfig, adResult)
                }
                activity.loadingAdJob?.cancel()
                activity.loadingAdJob = null
            }

            override fun onAdClosed(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
                super.onAdClosed(adLoadConfig, adResult)
                // adInfo is passed only when the result is an AdInfoResult; any other result type
                // sends null.
                TrackUtil.adClose(
                    adLoadConfig?.adId,
                    adLoadConfig?.adName,
                    adLoadConfig?.adType?.chinaName,
                    adLoadConfig?.adOrderNo,
                    (adResult as? AdInfoResult)?.adInfo
                )
                """广告 onAdClosed """.debugLog("showUnlockAd")
                """广告 onRewardVerify""".debugLog("showUnlockAd")
                "showRewardAd onRewardVerify result=${adResult.rewardResult.toJsonString()} ,needUnLockIndex = ${activity.needUnLockIndex}".debugLog(
                    activity.TAG
                )

                //广告关闭后为false
                activity.showingDialog = false
                // The unlock counts as earned only when a rewardResult is present. Otherwise the
                // unlock view returns.
                if (adResult.rewardResult != null) {
                    // The dialog closure 3x3 maps only "5" to showFrom "1", so this "7" makes
                    // later dialog clicks report "2".
                    activity.exposedTypeFrom = "7"
                    activity.selectDramasDialog?.dismissAllowingStateLoss()
                    "广告解锁成功 needUnLockIndex = ${activity.needUnLockIndex}".debugLog(activity.TAG)
                    // unlockAdSuccess runs 200 ms after the close and only once the activity is
                    // resumed, with unlockPlay passed through unchanged.
                    activity.lifecycleScope.launchWhenResumed {
                        delay(200)
                        activity.unlockAdSuccess(unlockPlay)
                    }
                } else {
                    "广告解锁失败 needUnLockIndex = ${activity.needUnLockIndex}".debugLog(activity.TAG)
                    o.i("解锁失败")
                    "解锁失败 显示解锁蒙层".debugLog("showUnlockView")
                    activity.showUnlockView()
                }
                // The loading indicator is dismissed on both the success and failure branches.
                activity.dismissLoading()
                //广告关闭之后显示等待中的提示
                if (!activity.waitToastTip.isNullOrBlank()) {
                    o.i(activity.waitToastTip)
                    activity.waitToastTip = null
                }
                //关闭后重置状态
                InsertAdShowUtils.reset()
            }

            @CallSuper
            override fun onShow(config: AdLoadConfig?, result: AdLoadResult) {
                super.onShow(config, result)
            }

            override fun onAdClick(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
                super.onAdClick(adLoadConfig, adResult)
                //启动记录广告点击
                AdManager.adClickTrack(activity, adLoadConfig, adResult)
                """广告 onAdClick """.debugLog("showUnlockAd")
            }
        }
        val config = AdSceneConfigByReward().apply {
            adName = AdScene.WatchPlaylet4.adName
            // bizParams joins key=value pairs with '@', carrying the drama id, the episode index
            // to unlock, the source type and the unlock scene code.
            bizParams =
                "videoId=${activity.dramaId}@loginUnlockEpisode=${activity.needUnLockIndex}@videoSourceCode=${activity.sourceType}@bizSceneCode=${AdKey.DRAMA_UNLOCK.ID}"
        }

        // Every outcome of this call comes back only through the listener callbacks above.
        XAdManager.startShowAd(activity, config, adcallback)
        """广告 verifyAd""".debugLog("showUnlockAd")
    }

}
