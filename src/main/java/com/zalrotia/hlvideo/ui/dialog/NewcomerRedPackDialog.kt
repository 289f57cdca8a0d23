/*
 * Shows a non-cancelable, full-screen newcomer reward dialog whose amount and countdown come from
 * a NewUserGiftResVo passed in the arguments as JSON. initView parses that bean, shows the amount
 * and starts a countdown. When the countdown ends, or llNewComerGet is tapped, playUnlockAd runs.
 * playUnlockAd either opens a splash-ad activity or goes straight to showRewardAd, which plays a
 * splash, insert or reward ad. Tapping tvOnlyGetNum skips ads and requests the bonus with flag
 * "0". Later steps arrive as LiveEventBus strings observed in initListener, and each bonus request
 * closes the dialog from its error or data callback.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.ad.RewardAdBean
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.bean.AdScene
import com.zalrotia.common.databinding.DialogNewComerRedPackBinding
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.breathScaleAnimTogether
import com.zalrotia.common.ext.getString
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.request
import com.zalrotia.common.ext.withParams
import com.zalrotia.common.network.Request
import com.zalrotia.common.util.TimeUtil
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.NewUserGiftResVo
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.setSingleClick
import f.k.a.o
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 新手红包提示
 */
class NewcomerRedPackDialog : MBBaseDialog<DialogNewComerRedPackBinding>() {
    /**
     * Set only in initView; playUnlockAd and showRewardAd read it, so reading it before initView
     * has parsed the arguments throws.
     */
    lateinit var userGiftResVo: NewUserGiftResVo

    // 新手红包额度
    var newUserRedNum: Float = 9.99f
    /**
     * Kept so playUnlockAd can cancel the timer, which stops the countdown's own finish callback
     * from starting a second ad flow after a manual tap.
     */
    private var timeDownJob: Job? = null


    companion object {

        /**
         * The bean travels as a JSON string under the key "mNewUserGiftResVoBean", which initView
         * reads back.
         */
        fun newInstance(mNewUserGiftResVoBean: NewUserGiftResVo?): NewcomerRedPackDialog {
            val bundle = Bundle()
            bundle.putString("mNewUserGiftResVoBean", JSON.toJSONString(mNewUserGiftResVoBean))
            val frag = NewcomerRedPackDialog()
            frag.arguments = bundle
            return frag
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_new_comer_red_pack
    }

    override fun initListener() {
        super.initListener()
        binding.tvOnlyGetNum.setSingleClick {
            TrackUtil.newClientClick(binding.tvRedPackTitle.text.toString(), "2")
            // Same request as requestRewardNum("0"), meaning no ad was shown; the dialog closes
            // whether the request fails or returns data.
            Request.getBonusPopInfo("2",null,null,null,"0").request(true, successForResponse = {

            },
                    error = {closeDialog()}, trackData = null, successForData = {closeDialog()})
        }

        binding.llNewComerGet.setSingleClick {
            playUnlockAd()
            TrackUtil.newClientClick(binding.tvRedPackTitle.text.toString(), "3")
        }

        // The observer is bound to this dialog's lifecycle. "RedPackOne" continues to the second
        // ad, the "RedPackTwo@" values report whether that ad showed, and any other value is
        // ignored.
        LiveEventBusKey.NEW_USER_LINK_FINISH_SPLASH.getString().observe(this)
        {
            when (it) {
                "RedPackOne" -> {
                    showRewardAd()
                }
                "RedPackTwo@true" -> {
                    requestRewardNum("1")
                }
                "RedPackTwo@false" -> {
                    requestRewardNum("0")
                }
            }

        }

    }

    /**
     * 请求新手红包
     */
    private fun requestRewardNum(adIsShow: String) {
        Request.getBonusPopInfo("2",null,null,null,adIsShow).request(true, successForResponse = {

        },
                error = {closeDialog()}, trackData = null, successForData = {closeDialog()})
    }

    override fun initView() {
        super.initView()
        // A missing argument falls back to "{}", which gives a bean with null fields. The defaults
        // then apply: the amount becomes 9.99 and the countdown 3, so the label reads "3s后自动领取".
        val mNewUserGiftResVoBean: String = arguments?.getString("mNewUserGiftResVoBean") ?: "{}"
        userGiftResVo= JSON.parseObject(mNewUserGiftResVoBean, NewUserGiftResVo::class.java)
        newUserRedNum = userGiftResVo.rewardQuantity?:9.99f
        binding.tvRedPackTitle.text = newUserRedNum.format2F()
        val secondTime = (userGiftResVo.countdown?:3).toLong()
        binding.tvRedCountdown.text = "${secondTime}s后自动领取"
        binding.llNewComerGet.breathScaleAnimTogether()
        // The countdown starts only once the dialog is resumed, plus 500 ms. When it ends it plays
        // the ad and tracks with type "1", while the two taps track "2" and "3".
        lifecycleScope.launchWhenResumed {
            delay(500)
            timeDownJob = TimeUtil.countDown(secondTime, {
                binding.tvRedCountdown.text = "${it}s后自动领取"
            }, {
                playUnlockAd()
                TrackUtil.newClientClick(newUserRedNum.format2F(), "1")
            }, lifecycleScope)
        }
        TrackUtil.newClientShow(newUserRedNum.format2F())
    }

    private fun playUnlockAd() {
        // Cancelling first means a tap made mid-countdown starts exactly one ad flow.
        timeDownJob?.cancel()
        timeDownJob = null
        // 判断是否开开屏广告
        if (userGiftResVo.firstSplashAdSwitch=="1") {
            "/app/SecondSplashAdActivity"
                .withParams("adName", AdScene.NewUser2.adName)
                .withParams("adTime", "1")
                .withParams("fromType", "NewUserLinkRedPackStepOne")
                .navigation()
        }else{
            showRewardAd()
        }

    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun cancelable(): Boolean {
        return false
    }

    /**
     * 关闭弹窗
     */
    private fun closeDialog() {
        // Dismissal waits for the resumed state plus 300 ms; allowing state loss avoids a failure
        // if state was already saved.
        lifecycleScope.launchWhenResumed {
            delay(300)
            dismissAllowingStateLoss()
        }
    }
    /**
     * 第二次广告：开屏、插屏或激励视频
     */
    private fun showRewardAd(){
        // Content is hidden while the ad runs, but the dialog stays attached until closeDialog.
        binding.rootLayout.visibility=View.INVISIBLE
        // The splash branch does not call requestRewardNum here; reporting is left to the
        // event-bus observer.
        if (userGiftResVo.secondShowAdType=="3"){
            "/app/SecondSplashAdActivity"
                .withParams("adName", AdScene.NewUser4.adName)
                .withParams("fromType", "NewUserLinkRedPackStepTwo")
                .withParams("adTime", "1")
                .navigation()
            return
        }

        // For types "1" and "4" the insert ad's callback reports whether it showed.
        if (userGiftResVo.secondShowAdType=="1" || userGiftResVo.secondShowAdType=="4"){
            AdManager.showInsertAd(requireActivity()
                ,AdScene.NewUser5.adName  ){isShow->
                requestRewardNum(if (isShow)"1" else "0")
            }
            return
        }
        // Any other type, including null, falls back to a reward ad.
        AdManager.playRewardAd(RewardAdBean(requireActivity()).apply {
            bizAdType =  "199"
            trackAdName =   AdScene.NewUser3.adName
            showFailToast =  false
            onAdShow = { isShow, _ ->
                if (isShow) o.j("完整观看广告，可获得翻倍奖励!")
            }
            // Any non-null result counts as watched and sends "1"; a null result sends "0".
            onAdResult = {result ->
                if (result.result != null ) {
                    requestRewardNum("1")
                } else {
                    requestRewardNum("0")
                }
            }
        })
    }
}
