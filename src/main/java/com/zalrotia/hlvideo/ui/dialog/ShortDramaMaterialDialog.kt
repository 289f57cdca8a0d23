/*
 * Shows a material recommendation dialog built from a JSON-serialized HomePageVideoMaterialData
 * argument, previewing either a looping intro video or a poster image, and leads the user through
 * an ad before opening the material's destination. The watch button starts the chain: depending on
 * the bean's switch fields, it routes to a splash-ad screen, an interstitial or a rewarded video.
 * Splash outcomes come back through the event-bus observers registered in initListener, and the
 * interstitial, rewarded and StepTwo paths end in jumpToDramaDetail. jumpType, set in initView,
 * picks the destination, and needUpload keeps the pop report to one per dialog instance.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import cn.jzvd.Jzvd
import com.alibaba.fastjson.JSON
import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.ad.RewardAdBean
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.base.RawDrawable
import com.zalrotia.common.base.loadVideoFirstThumb
import com.zalrotia.common.bean.AMSecondLevel
import com.zalrotia.common.databinding.DialogShortDramaMaterialBinding
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.breathScaleAnimTogether
import com.zalrotia.common.ext.getBoolean
import com.zalrotia.common.ext.getString
import com.zalrotia.common.ext.isNull
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.request
import com.zalrotia.common.ext.withParams
import com.zalrotia.common.manager.XConfig
import com.zalrotia.common.network.Request
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.common.video.jzvd.JZMediaAliyun
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.HomePageVideoMaterialData
import com.zalrotia.xadv4.bean.AdLoadConfigByReward
import com.zalrotia.xadv4.bean.RewardAdFlowViewConfig
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import com.cyvozo.ext.loadImage
import com.cyvozo.ext.setRoundCorner
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.setSingleClick
import kotlinx.coroutines.delay

/**
 * 素材推荐弹窗
 */
class ShortDramaMaterialDialog : MBBaseDialog<DialogShortDramaMaterialBinding>() {

    /**
     * Destination selector read by jumpToDramaDetail; initView sets it to "VIDEO" whenever
     * materialType is "1", even when only a poster is shown.
     */
    private var jumpType: String = "VIDEO"
    /**
     * Assigned in initView; every click, ad and navigation path reads it, so none of them may run
     * before initView.
     */
    private lateinit var materialBean: HomePageVideoMaterialData
    /**
     * One-shot guard for uploadPopInfo: whichever ad-shown signal arrives first is reported, and
     * later ones are dropped.
     */
    private var needUpload = true
    /**
     * Set by onPause only if the video was actually playing, so onResume restarts playback the
     * user had not paused.
     */
    var pausedNeedStart: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.dialog_short_drama_material
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun cancelable(): Boolean {
        return false
    }

    /**
     * The button and the observers are tied together: playUnlockAd can hand off to the splash
     * route, and the observers pick the flow up again when a matching step value arrives.
     */
    override fun initListener() {
        super.initListener()
        // The 1000 ms single-click window stops a quick double tap from starting two ad flows.
        binding.btnWatch.setSingleClick(1000) {
            playUnlockAd()
            val properties = AMSecondLevel().apply {
                material_show_type = materialBean.materialType
                material_show_sort = materialBean.materialTagName
                material_show_name = materialBean.videoTitle
            }
            TrackUtil.itemClick(
                "pop_material_click",
                properties
            )
        }
        // "StepOne" and "StepTwo" match the fromType values this dialog passes to the splash
        // route: StepOne continues to the configured second ad, and StepTwo goes straight to the
        // destination.
        LiveEventBusKey.NEW_USER_LINK_FINISH_SPLASH.getString().observe(this){
            if (it == "StepOne"){
                showRewardAd()
            } else if (it == "StepTwo"){
                jumpToDramaDetail()
            }
        }

        // A true value counts as the splash ad having shown and reports upload type 3.
        LiveEventBusKey.SECOND_SPLASH_SHOW_EVENT.getBoolean().observe(this){
            if (it){
                uploadPopInfo(3)
            }
        }
    }

    override fun initView() {
        super.initView()
        // A missing argument falls back to an empty JSON object, so parsing still yields a bean
        // rather than throwing.
        val materialJson = arguments?.getString("materialData") ?: "{}"
        materialBean = JSON.parseObject(materialJson, HomePageVideoMaterialData::class.java)
        // Only materialType "1" with a non-null introVideo gets the player; "1" without a video
        // and any other type show the poster with a play icon.
        if (materialBean.materialType == "1") {
            jumpType = "VIDEO"
            if (!materialBean.introVideo.isNull()) {
                binding.shortDrama.setUp(
                    materialBean.introVideo,
                    "",
                    Jzvd.SCREEN_NORMAL,
                    JZMediaAliyun::class.java
                )
                binding.shortDrama.loopPlay = true
                binding.shortDrama.startVideoAfterPreloading()
                // Tapping the poster toggles playback based on the player's current state rather
                // than on a local flag.
                binding.shortDrama.posterImageView.setOnClickListener {
                    if (binding.shortDrama.mediaInterface.isPlaying) videoPlayOrPause(false) else videoPlayOrPause(
                        true
                    )
                }
                binding.shortDrama.posterImageView.loadVideoFirstThumb(materialBean.introVideo)
                binding.shortDrama.visibility = View.VISIBLE
                binding.imgDramaPic.visibility = View.GONE
            } else {
                binding.imgDramaPic.loadImage(materialBean.posterUrl)
                binding.shortDrama.visibility = View.GONE
                binding.imgDramaPic.visibility = View.VISIBLE
                binding.playIcon.visibility = View.VISIBLE
            }
        } else {
            jumpType = "IMAGE"
            binding.imgDramaPic.loadImage(materialBean.posterUrl)
            binding.shortDrama.visibility = View.GONE
            binding.imgDramaPic.visibility = View.VISIBLE
            binding.playIcon.visibility = View.VISIBLE
        }
        binding.btnWatch.breathScaleAnimTogether()
        binding.clCoverMain.setRoundCorner(18f.dpToPx())

        //曝光埋点
        val properties = AMSecondLevel().apply {
            material_show_type = materialBean.materialType
            material_show_sort = materialBean.materialTagName
            material_show_name = materialBean.videoTitle
        }
        TrackUtil.itemShow(
            "pop_material_show",
            properties
        )
    }

    /**
     * firstSplashAdSwitch "1" sends the user to the splash screen first, tagged StepOne; otherwise
     * it goes directly to the second ad.
     */
    private fun playUnlockAd() {
        if (materialBean.firstSplashAdSwitch == "1") {
            "/app/SecondSplashAdActivity".withParams("adName", "素材承接弹窗-配置广告-开屏")
                .withParams("adTime", "1").withParams("fromType", "StepOne").navigation()
        } else {
            showRewardAd()
        }
    }

    /**
     * The close icon is hidden before any ad starts. Together with cancelable() returning false,
     * the user cannot leave mid-flow.
     */
    private fun showRewardAd() {
        binding.closeIcon.visibility = View.INVISIBLE
        // secondShowAdType "3" uses a splash screen tagged StepTwo, "1" or "4" uses an
        // interstitial, and any other value falls through to the rewarded video.
        if (materialBean.secondShowAdType == "3") {
            "/app/SecondSplashAdActivity".withParams("adName", "素材承接弹窗-固定广告-开屏")
                .withParams("fromType", "StepTwo").withParams("adTime", "1").navigation()
            return
        } else if (materialBean.secondShowAdType == "1" || materialBean.secondShowAdType == "4") {
            // The interstitial reports type 1 only if it actually showed, but closing it always
            // navigates on.
            AdManager.showInsertAd(requireActivity(), "素材承接弹窗-固定广告-插屏", onAdShow = { showed, _ ->
                if (showed) {
                    uploadPopInfo(1)
                }
            }, onAdClose = {
                jumpToDramaDetail()
            })
            return
        }

        AdManager.playRewardAd(
            RewardAdBean(requireActivity()).apply {
                bizAdType = "199"
                trackAdName = "素材承接弹窗-固定广告-激励视频"
                showFailToast = false
                // This assigns the shared static flow config, not a field of the bean, so it stays
                // in effect for later rewarded ads until closeDialog may replace it.
                AdLoadConfigByReward.flowViewCommonConfig = (RewardAdFlowViewConfig().apply {
                    flowPicSizeByTopCenter = Point(335, 64)
                    flowPicIdByTopCenter = RawDrawable().apply {
                        setImageResource(R.drawable.short_drama_material_tips)
                    }.drawable()
                })
                // Reports type 2 and launches a caught coroutine on the dialog's lifecycle scope
                // only when the ad really showed.
                onAdShow =
                    { showed, _ ->
                        if (showed) {
                            uploadPopInfo(2)
                            lifecycleScope.launchCatch(block = ShortDramaMaterialDialogShowRewardAdClosure3x2x1())
                        }
                    }

                // Any ad result, not only a completed view, leads to the destination.
                onAdResult = {
                    jumpToDramaDetail()
                }

            }
        )
    }

    /**
     * For example, an interstitial shown (1) followed by a SECOND_SPLASH_SHOW_EVENT (3) sends only
     * the first request.
     */
    private fun uploadPopInfo(uploadType: Int) {
        if (needUpload) {
            Request.getBonusPopInfo("7", uploadType).request()
            needUpload = false
        }
    }

    /**
     * Keeps playIcon in step with the player: it is hidden while playing and shown while paused.
     */
    private fun videoPlayOrPause(play: Boolean) {
        if (play) {
            binding.shortDrama.mediaInterface.start()
            binding.playIcon.visibility = View.GONE
        } else {
            binding.shortDrama.mediaInterface.pause()
            binding.playIcon.visibility = View.VISIBLE
        }
    }

    private fun jumpToDramaDetail() {
        // For VIDEO the linkUrl route is opened as-is and skipped if null; for IMAGE, an
        // intermediate detail screen receives the title, cover, link and countdown.
        if (jumpType == MATERIAL_TYPE_VIDEO) {
            materialBean.linkUrl?.navigation()
            closeDialog()
        } else {
            "/app/DramaDetailFakeActivity"
                .withParams("dramaTitle", materialBean.videoTitle)
                .withParams("dramaCover", materialBean.posterUrl)
                .withParams("nextStepJumpUrl", materialBean.linkUrl)
                .withParams("countdownTime", materialBean.countdown)
                .navigation()
            closeDialog()
        }
    }

    /**
     * When withdrawal_page_layer_show_flag is 1 and examinePackageFlag is not "1", the shared flow
     * config is replaced: it gets a left-top image and loses the top-center image that
     * showRewardAd set.
     */
    private fun closeDialog() {
        val flag = XAdDataStoreManager.examinePackageFlag
        val withdrawal_page_layer_show_flag: Int? =
            XConfig.sys.withdrawal_page_layer_show_flag
        if (withdrawal_page_layer_show_flag == 1 && flag != "1") {
            val flowViewConfig = RewardAdFlowViewConfig()
            val drawable = RawDrawable()
            drawable.setImageResource(R.drawable.raw_icon_ad_top_flow)
            flowViewConfig.flowPicIdByLeftTop = drawable.drawable()
            flowViewConfig.flowPicIdByTopCenter = null
            AdLoadConfigByReward.flowViewCommonConfig = flowViewConfig
        }
        // Dismissal waits until the dialog is resumed and then 300 ms more. Videos are released
        // first, and state loss is allowed because navigation may already have started another
        // screen.
        lifecycleScope.launchWhenResumed {
            delay(300)
            Jzvd.releaseAllVideos() //释放所有
            dismissAllowingStateLoss()
        }
    }

    /**
     * Exceptions from the player are printed and swallowed so the lifecycle call still completes.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (binding.shortDrama.mediaInterface.isPlaying) {
                videoPlayOrPause(false)
                pausedNeedStart = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The flag is cleared only after a successful restart, so a failed start leaves it set for the
     * next resume.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (pausedNeedStart) {
                videoPlayOrPause(true)
                pausedNeedStart = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val MATERIAL_TYPE_VIDEO = "VIDEO"
        const val MATERIAL_TYPE_IMAGE = "IMAGE"

        /**
         * The bean travels as a JSON string under "materialData", the same key initView reads.
         */
        fun newInstance(materialData: HomePageVideoMaterialData?): ShortDramaMaterialDialog {
            val args = Bundle()
            args.putString("materialData", JSON.toJSONString(materialData))
            val fragment = ShortDramaMaterialDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
