/*
 * Turns a banner module bean into a configured image carousel inside this FrameLayout. initBanner
 * picks padding, corner radius, page style and indicator settings from the bean's style object,
 * branching on layoutCode. It then sizes the banner's height from the first image's dimensions and
 * starts autoplay with looping off. A countdown run in the lifecycle owner's scope later turns
 * looping on and sets the interval. The countdown Job is kept in the banner's tag, so a repeated
 * initBanner call cancels the earlier countdown first.
 */
package com.cyvozo.component.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeViewBannerBinding
import com.cyvozo.base.loadBgDrawable
import com.cyvozo.bean.XThemeBannerModuleBean
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.layoutHeight
import com.cyvozo.ext.setRoundCorner
import com.cyvozo.util.TimeUtil
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.screenWidth
import com.zhpan.bannerview.constants.IndicatorGravity
import com.zhpan.bannerview.constants.PageStyle
import f.k.a.o
import kotlinx.coroutines.Job

class XThemeBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
     * as soon as it is constructed.
     */
    val binding: XthemeViewBannerBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.xtheme_view_banner, this, true
    )

    fun initBanner(data: XThemeBannerModuleBean, lifecycleOwner: LifecycleOwner, listener: ModuleListener) {

        val appResourceImageVoList = data.appResourceImageVoList
        // A null or empty image list returns before any padding, background or banner setup,
        // leaving the view as it was.
        if (appResourceImageVoList.isNullOrEmpty()) {
            return
        }

        // 内外边距
        val paddingTop = (data.moduleItemStyleVo?.paddingTop ?: 6).dpToPx()
        val paddingBottom = (data.moduleItemStyleVo?.paddingBottom ?: 4).dpToPx()
        var paddingLeft: Int
        var paddingRight: Int
        var cornerRadius: Int
        // Defaults by layoutCode: "bannerNotFull" gets 10dp sides and 10dp radius, "bannerGallery"
        // gets 0dp sides and 6dp radius, and any other code gets 0 for both.
        if (data.layoutCode == "bannerNotFull") {
            paddingLeft = (data.moduleItemStyleVo?.paddingLeft ?: 10).dpToPx()
            paddingRight = (data.moduleItemStyleVo?.paddingRight ?: 10).dpToPx()
            cornerRadius = (data.moduleItemStyleVo?.bannerRadius ?: 10).dpToPx()
        } else {
            paddingLeft = (data.moduleItemStyleVo?.paddingLeft ?: 0).dpToPx()
            paddingRight = (data.moduleItemStyleVo?.paddingRight ?: 0).dpToPx()
            cornerRadius = if (data.layoutCode == "bannerGallery") {
                // 画廊模式，默认圆角：6dp
                (data.moduleItemStyleVo?.bannerRadius ?: 6).dpToPx()
            } else {
                (data.moduleItemStyleVo?.bannerRadius ?: 0).dpToPx()
            }
        }
        binding.clRoot.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

        // 公共：背景
        binding.clRoot.loadBgDrawable(data.moduleItemStyleVo?.bgUrl)

        // 圆角
        binding.banner.setRoundCorner(cornerRadius)

        // 获取 Banner 控件宽度
        if (appResourceImageVoList.size >= 1) {
            val firstItem = appResourceImageVoList.firstOrNull()
            // Only the first item's delay, interval and image size drive the whole banner.
            val delaySecond = firstItem?.delayTime ?: 0
            val second = firstItem?.intervalTime ?: 6
            val imageUrl = firstItem?.imageUrl
            var bannerWidth = context.screenWidth() - paddingLeft - paddingRight
            val pageMargin = 6.dpToPx()
            val reservedPadding = 35.dpToPx()
            if (data.layoutCode == "bannerGallery") {
                // In gallery mode each side loses a 6dp margin plus a 35dp reveal, so the width
                // shrinks by 82dp in total.
                bannerWidth -= (pageMargin + reservedPadding) * 2
            }
            if (imageUrl != null) {
                // 计算宽高比
                val pictureSize = decodeArray(imageUrl)
                if (pictureSize[0] == -1 || pictureSize[1] == -1) {
                    o.i("banner：图片地址未配置宽高")
                }
                // Keeps the image's aspect ratio with integer division. For example, a 750x300
                // image at a 1000px width gives 300 * 1000 / 750 = 400px.
                val bannerHeight = pictureSize[1] * bannerWidth / pictureSize[0]
                debugLog("bannerWidth = $bannerWidth, bannerHeight = $bannerHeight", "XThemeBannerBinder")
                binding.banner.layoutHeight(bannerHeight)
            }
            with(binding.banner) {
                val size = data.appResourceImageVoList?.size ?: 0
                // At least 2 pages stay off screen. One image gives 2, and five images give 5.
                setOffScreenPageLimit(size.coerceAtLeast(2))
                setAutoPlay(true)
                // 倒计时结束前先不循环
                setCanLoop(false)
                // Looping is off and the interval is 0 until the countdown below finishes.
                setInterval(0)
                if (data.layoutCode == "bannerGallery") {
                    setPageStyle(PageStyle.MULTI_PAGE_SCALE)
                    setPageMargin(pageMargin)
                    // 左右能见度宽度
                    setRevealWidth(reservedPadding)
                } else {
                    setPageStyle(PageStyle.NORMAL)
                    setPageMargin(0)
                    setRevealWidth(0)
                    // The adapter then gets a radius of 0 in non-gallery modes, while the rounding
                    // already set on the banner through setRoundCorner stays.
                    cornerRadius = 0
                }
                // The indicator shows only for more than one image outside gallery mode.
                if (size > 1 && data.layoutCode != "bannerGallery") {
                    // Banner只有1张图，和画廊模式下不显示轮播图表示器
                    setIndicatorVisibility(VISIBLE)
                } else {
                    // 禁用指示器
                    setIndicatorVisibility(GONE)
                }
                setIndicatorSliderGap(5.dpToPx())
                setIndicatorMargin(0, 0, 0, 8.dpToPx())
                setIndicatorHeight(2.dpToPx())
                setIndicatorSliderRadius(2.dpToPx())
                setIndicatorSliderWidth(2.dpToPx())
                setIndicatorGravity(IndicatorGravity.END)
                setLifecycleRegistry(lifecycleOwner.lifecycle)
                setAdapter(XThemeBannerAdapter<XThemeModuleBean>(lifecycleOwner, listener, cornerRadius))

                (this.tag as? Job)?.cancel()
                // When the delay (default 0s) ends, looping starts with the interval in
                // milliseconds. The default 6s becomes 6000ms.
                val mJob = TimeUtil.countDown(delaySecond.toLong(), onFinish = {
                    setCanLoop(true)
                    // 开始轮播
                    startLoop()
                    setInterval(second * 1000)
                }, scope = lifecycleOwner.lifecycleScope)
                this.tag = mJob
                // Runs only after the style, indicator and adapter are set, so the pages are built
                // with that configuration.
                create(data.appResourceImageVoList)
            }
        }

    }


}
