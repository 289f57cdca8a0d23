/*
 * Binds each banner page to a module bean. On the first bind it marks the bean shown and tells the
 * listener, then loads the image and wires clicks. It also runs an optional countdown badge. Each
 * countdown job is kept in the badge view's tag, so a reused view cancels its old job before
 * starting a new one. When a countdown ends, the badge hides and the listener is told.
 */
package com.cyvozo.component.banner

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeViewCountDownBinding
import com.cyvozo.base.loadBgDrawable
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.component.view.CommonImageView
import com.cyvozo.ext.setRoundCorner
import com.cyvozo.util.ColorUtil
import com.cyvozo.util.TimeUtil
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import kotlinx.coroutines.Job

/**
 * lifecycleOwner feeds both image loading and the countdown's lifecycleScope, so running
 * countdowns are cancelled when that owner is destroyed.
 */
open class XThemeBannerAdapter<T : XThemeModuleBean>(
    var lifecycleOwner: LifecycleOwner,
    var listener: ModuleListener,
    var radius: Int = 0
) : BaseBannerAdapter<T>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.xtheme_component_banner_item

    override fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int) {
        // The flag lives on the bean, so moduleShow fires only once per bean, even when its page
        // is rebound or the banner loops back to it.
        if (!data.isShow) {
            data.isShow = true
            listener.moduleShow(data)
        }
        // 模块UI
        holder.findViewById<CommonImageView>(R.id.image)?.apply {
            isPriority = true
            setRoundCorner(radius)
            bindLifecycleOwner(lifecycleOwner)
            loadImage(data.imageUrl, radius = radius)
            setScaleType(ImageView.ScaleType.CENTER_CROP)
            setSingleClick { listener.moduleClick(data) }
        }

        // 模块倒计时
        holder.findViewById<ConstraintLayout>(R.id.viewCountDown)?.let { viewCountDown ->
            DataBindingUtil.bind<XthemeViewCountDownBinding>(viewCountDown)?.apply {
                clRoot.layoutParams.height = 16.dpToPx()
                val countDownEndMillis = TimeUtil.stringToMillis(data.countDownResVo?.countdownEndTime)
                // delayMillis is the time left until the end time; the badge shows only when
                // countdownFlag is "1" and this value is positive.
                val delayMillis = countDownEndMillis - System.currentTimeMillis()
                if (data.countDownResVo != null && "1" == data.countDownResVo?.countdownFlag && delayMillis > 0) {
                    viewCountDown.visibility = View.VISIBLE
                    // Without a background image, a rounded shape is drawn in countdownNumBgColor,
                    // which defaults to fully transparent white.
                    if (data.countDownResVo?.countdownBgImg.isNullOrBlank()) {
                        val gradientDrawable = GradientDrawable()
                        // This local radius shadows the adapter's radius property, so the badge
                        // corners are always a fixed 4dp.
                        val radius = 4.dpToPx(viewCountDown.context).toFloat()
                        gradientDrawable.setColor(ColorUtil.parseColor(data.countDownResVo?.countdownNumBgColor, "#00ffffff"))
                        // cornerRadii holds x,y pairs for top-left, top-right, bottom-right and
                        // bottom-left, so only the top-right and bottom-left corners are rounded.
                        gradientDrawable.cornerRadii = floatArrayOf(0f, 0f, radius, radius, 0f, 0f, radius, radius)
                        clRoot.setPadding(5.dpToPx(), 2.dpToPx(), 5.dpToPx(), 2.dpToPx())
                        clRoot.background = gradientDrawable
                    } else {
                        clRoot.loadBgDrawable(data.countDownResVo?.countdownBgImg)
                        // An image background gets 12dp of left padding instead of the 5dp used
                        // with the drawn shape.
                        clRoot.setPadding(12.dpToPx(), 2.dpToPx(), 5.dpToPx(), 2.dpToPx())
                    }
                    val textColorTitle = ColorUtil.parseColor(data.countDownResVo?.countdownTitleColor)
                    val textColorText = ColorUtil.parseColor(data.countDownResVo?.countdownTextColor)
                    val textColorNum = ColorUtil.parseColor(data.countDownResVo?.countdownNumColor)
                    tvSession.text = data.countDownResVo?.countdownTitle
                    tvSession.setTextColor(textColorTitle)
                    arrayOf(tvDay, tvColon1, tvColon2).forEach {
                        it.setTextColor(textColorText)
                    }
                    arrayOf(tvHour, tvMinute, tvSecond).forEach {
                        it.setTextColor(textColorNum)
                    }
                    // Banner views are reused for other pages, so any countdown an earlier bind
                    // started on this view is cancelled first; the new return value is then stored
                    // in the tag to be read back as a Job.
                    val countDownJob = viewCountDown.tag as? Job
                    countDownJob?.cancel()
                    // Adds one second before integer division: 2500 ms gives 3 and 3000 ms gives
                    // 4.
                    viewCountDown.tag = TimeUtil.countDown(
                        (delayMillis + 1000) / 1000,
                        { totalSeconds ->
                            val minutes = totalSeconds / 60.toLong()
                            // Example: 90061 seconds gives minutes 1501, hours 25 and day 1, so
                            // the badge shows 1天 with hour 1, minute 1 and second 1 passed through
                            // fixNum.
                            val hours = minutes / 60
                            val day = hours / 24
                            tvDay.text = "${day}天"
                            // The day label hides when less than a day is left, leaving only
                            // hours, minutes and seconds.
                            tvDay.visibility = if (day > 0) View.VISIBLE else View.GONE
                            tvHour.text = TimeUtil.fixNum(hours % 24)
                            tvMinute.text = TimeUtil.fixNum(minutes % 60)
                            tvSecond.text = TimeUtil.fixNum(totalSeconds % 60)
                        },
                        {
                            // On finish the badge hides, and the listener receives the same bean.
                            viewCountDown.visibility = View.GONE
                            listener.countDownOver(data)
                        },
                        this@XThemeBannerAdapter.lifecycleOwner.lifecycleScope
                    )
                } else {
                    viewCountDown.visibility = View.GONE
                }
            }
        }
    }
}
