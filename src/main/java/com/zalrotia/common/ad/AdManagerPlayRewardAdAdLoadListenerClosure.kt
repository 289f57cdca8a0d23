/*
 * Handles the callbacks for one reward video request and writes its outcome into mAdResult, which
 * is then passed to the bean's onAdResult. onShowResult runs first: it stores whether the ad
 * showed in the shared showSuccess reference, dismisses the loading indicator and cancels the
 * stored loading job. If the ad failed to show, it delivers the error result right away.
 * onAdClosed acts only when showSuccess holds true, and then it fills in the reward result and
 * delivers it. Clearing onAdResult after each delivery means the caller gets one result.
 */
package com.zalrotia.common.ad

import androidx.annotation.CallSuper

import com.zalrotia.common.base.IAdLoading
import com.zalrotia.common.bean.AdResult
import com.zalrotia.common.util.DynamicDataListUtils
import com.zalrotia.common.util.InsertAdShowUtils
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdLoadResult
import com.zalrotia.xadv4.listener.IAdLoadListener
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.isNull

import f.k.a.o

import kotlinx.coroutines.Job

import java.util.concurrent.atomic.AtomicReference

/**
 * 激励视频广告加载回调
 */
class AdManagerPlayRewardAdAdLoadListenerClosure(
    private val showSuccess: AtomicReference<Boolean?>,
    private val bean: RewardAdBean,
    private val mAdResult: AdResult,
    private val loadingJob: AtomicReference<Job?>
) : IAdLoadListener {
    override fun onAdClick(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onAdClick(adLoadConfig, adResult)
        debugLog("激励视频广告 onAdClick,$adLoadConfig", "adLoadReward3")
        AdManager.adClickTrack(bean.activity, adLoadConfig, adResult)
        bean.onAdClick?.invoke()
    }

    @CallSuper
    override fun onShow(config: AdLoadConfig?, result: AdLoadResult) {
        super.onShow(config, result)
    }

    override fun onLoad(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onLoad(adLoadConfig, adResult)
        debugLog("激励视频广告onLoad: $adLoadConfig", "adLoadReward3")
    }

    override fun onShowResult(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onShowResult(adLoadConfig, adResult)
        // onAdClosed reads this value, and only true lets it deliver the reward. A failed show is
        // therefore reported here and is not reported again on close.
        showSuccess.set(adResult.result)
        debugLog("激励视频广告onShowResult:  ${adResult.result},$adLoadConfig", "adLoadReward3")
        bean.adLoadFail = !adResult.result
        val activity = bean.activity as? IAdLoading
        // The loading indicator is dismissed for both outcomes, before either branch runs.
        activity?.dismissAdLoading(bean.loadingType, 0L, true)
        bean.resultAdShowed = adResult.result
        if (adResult.result) {
            AdManager.adShowTrack(bean.activity, adLoadConfig, adResult)
            mAdResult.msg = "广告展示成功"
        } else {
            // If the SDK supplies no toast text, the generic error message is used.
            mAdResult.msg = adResult.rewardToastMsg ?: "获取广告异常，请稍后再试"
            debugLog("激励视频广告 准备发送异常事件: ${mAdResult.msg}", "adLoadReward3")
            bean.onAdResult?.invoke(mAdResult)

            // Nulling the callback after it runs keeps the failure from reaching the caller twice.
            bean.onAdResult = null

            if (bean.showFailToast) {
                o.i(mAdResult.msg)
            }
        }
        // onAdShow fires for both outcomes; on failure it fires after onAdResult.
        bean.onAdShow?.invoke(adResult.result, adLoadConfig?.adId)

        // The job is cancelled only once the show outcome is known; if no job is stored, nothing
        // happens.
        loadingJob.get()?.cancel()
    }

    override fun onAdClosed(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onAdClosed(adLoadConfig, adResult)
        debugLog(
            "激励视频广告onAdClosed:showSuccess=${showSuccess.get()}, ${adResult.rewardResult}, ${adResult.rewardToastMsg},$adLoadConfig",
            "adLoadReward3"
        )

        TrackUtil.adClose(
            adLoadConfig?.adId,
            adLoadConfig?.adName,
            adLoadConfig?.adType?.chinaName,
            adLoadConfig?.adOrderNo,
            (adResult as? AdInfoResult)?.adInfo
        )
        // If the show failed or never reported, every step below is skipped, including onAdClose
        // and the InsertAdShowUtils reset.
        if (showSuccess.get() == true) {
            mAdResult.result = adResult.rewardResult
            // A null rewardResult means no reward was given. Example: rewardResult null and
            // rewardToastMsg null gives the default "watch fully" message. A non-null reward
            // clears the message.
            mAdResult.msg = if (adResult.rewardResult == null) {
                if (adResult.rewardToastMsg.isNull()) "完整看完广告后才可获得奖励" else adResult.rewardToastMsg
            } else {
                null
            }

            (bean.activity as? IAdLoading)?.dismissAdLoading(bean.loadingType, 0L, true)

            debugLog("激励视频广告 准备发送结果事件: $mAdResult", "adLoadReward3")

            // The message goes to o.i only when no reward was given and the bean asks for fail
            // messages.
            if (mAdResult.result == null && bean.showFailToast) {
                o.i(mAdResult.msg)
            }
            bean.onAdResult?.invoke(mAdResult)
            bean.onAdResult = null
            // This flag is true only when the reward result's havePopupDataList is true; with no
            // reward it becomes false.
            DynamicDataListUtils.hasAnimationDialogWillShow = adResult.rewardResult?.havePopupDataList == true
            bean.onAdClose?.invoke()
            InsertAdShowUtils.reset()
        }
    }
}
