/*
 * Displays one floating promotional item described by an XThemeFloatBean. It either inflates its
 * own bound layout or hosts a view supplied by FloatViewListener. setFloatData must run first: it
 * sets floatBean, position, the slide distance and rootItemView, then calls setCountDown, which
 * finds its views under rootItemView. hideAnimation and showAnimation slide the item out and back
 * in through lifecycleScope jobs, guarded by canSlide, isShow and showAnimationType; animListener
 * sets the type back to 0 when an animation ends or is cancelled. Closing hides the view and
 * records the close through saveClose.
 */
package com.cyvozo.component.floatView

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeViewFloatItemBinding
import com.cyvozo.base.loadBgDrawable
import com.cyvozo.bean.XThemeFloatBean
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.isNull
import com.cyvozo.ext.marginBottom
import com.cyvozo.ext.setUrlWidthHeight
import com.cyvozo.store.XThemeDataStoreManager
import com.cyvozo.util.AnimatorUtil
import com.cyvozo.util.ColorUtil
import com.cyvozo.util.TimeUtil
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.setSingleClick
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class XThemeFloatItemView : ConstraintLayout {
    
    var binding: XthemeViewFloatItemBinding? = null
    var rootItemView: View? = null
    /**
     * Picks the animation style. "7" fades and shifts vertically, "1", "2" and "3" slide toward
     * negative X, and every other value slides toward positive X.
     */
    var position: String = ""
    // 0: idle, 1: showing, 2: hiding
    @Volatile
    internal var showAnimationType = 0
    /**
     * Starts true. showAnimation only acts while it is false, and hideAnimation only while it is
     * true.
     */
    var isShow = true
    var canSlide = false
    /**
     * This is null when the context is not a FragmentActivity. In that case the slide jobs are
     * never launched, and the countdown runs in GlobalScope instead.
     */
    var lifecycleOwner: LifecycleOwner? = context as? FragmentActivity
    /**
     * Sets how far the item slides when hidden. It defaults to 50dp and setFloatData rescales it
     * from the image width.
     */
    private var mTranslationX = 50f.dpToPx()
    var floatBean: XThemeFloatBean? = null
    private var showAnimationJob: Job? = null
    private var countDownJob: kotlinx.coroutines.Job? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    fun setFloatData(pageCode: String, data: XThemeFloatBean, listener: FloatViewListener) {
        // Read before floatBean is overwritten, so a listener-supplied view is only re-added when
        // the business code changes.
        val oldBusinessCode = floatBean?.businessCode
        floatBean = data
        position = data.position ?: ""

        val sizes = data.image.decodeArray()
        // Scales the first decoded image dimension against a 1125-wide design to 80% of it. For
        // example, 300 on a 1080px screen gives 300*1080*0.8/1125 = 230.4px.
        if (sizes[0] > 0) {
            mTranslationX = sizes[0] * context.getScreenWidth() * 0.8f / 1125f
        }

        val floatItemView = listener.getFloatItemView(data)
        if (floatItemView == null) {
            // Clears old children first, because the inflate call attaches to this view and would
            // otherwise stack copies.
            removeAllViews()
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.xtheme_view_float_item,
                this,
                true
            )
            rootItemView = binding?.clRoot
            // bg image
            binding?.clRoot?.setUrlWidthHeight(data.image)
            binding?.ivFloat?.setUrlWidthHeight(data.image)
            // act image
            val actImgType = data.actionImgFlag
            // Only an actionImgFlag of exactly 0 disables playback and selects load mode 1. A null
            // flag or any other value plays the image and uses mode 0.
            binding?.ivFloat?.setCanPlay(actImgType == null || actImgType != 0)
            binding?.ivFloat?.loadImage(
                data.image,
                if (actImgType == null || actImgType != 0) 0 else 1
            )
            binding?.clRoot?.isVisible = true
            binding?.ivClose?.isVisible = data.closeSwitch == 1

            // At position "7" the close button gets a transparent image, but it still responds to
            // clicks when closeSwitch is 1.
            if (position == "7") {
                binding?.ivClose?.setImageResource(R.color.xtheme_transparent)
            } else {
                binding?.ivClose?.setImageResource(R.drawable.xtheme_float_view_close)
            }
            // close
            binding?.ivClose?.setSingleClick {
                // The view hides immediately, then the listener is notified, and then the close is
                // persisted.
                isVisible = false
                listener.floatViewClose(data)
                saveClose(pageCode, data)
            }

            // corner
            binding?.tvCornerMark?.isVisible =
                !data.cornerNum.isNullOrBlank() && data.cornerNum != "0"
            binding?.tvCornerMark?.text = data.cornerNum

            rootItemView?.setSingleClick(onclick = XThemeFloatItemViewSetFloatDataClosure3(listener, data))
        } else {
            rootItemView = floatItemView
            // The supplied view is re-added only if it is not already a child of this view, or if
            // the business code changed. Otherwise the existing child is kept.
            if (floatItemView.parent != this || data.businessCode != oldBusinessCode) {
                removeAllViews()
                addView(rootItemView, ViewGroup.LayoutParams(-1, -1))
            }
        }
        // count down
        setCountDown(data, listener)
        // Only floatType 2 enables sliding. Every other value, including null, leaves
        // hideAnimation and showAnimation doing nothing.
        canSlide = data.floatType != null && data.floatType == 2
        listener.floatViewShow(data)
    }

    /**
     * Sets type 2 before launching, so repeated calls during a hide are skipped. It also cancels
     * any pending show job, which may still be in its 1500ms wait.
     */
    fun hideAnimation(delayTime: Long = 0) {
        if (canSlide && isShow && showAnimationType != 2) {
            showAnimationType = 2
            showAnimationJob?.cancel()
            showAnimationJob = lifecycleOwner?.lifecycleScope?.launchWhenResumed(
                XThemeFloatItemViewHideAnimationClosure(delayTime, this)
            )
        }
    }

    /**
     * Waits 1500ms before sliding back and checks isShow again. Meanwhile, a later hideAnimation
     * cancels this job.
     */
    fun showAnimation() {
        if (canSlide && !isShow && showAnimationType != 1) {
            showAnimationType = 1
            showAnimationJob?.cancel()
            showAnimationJob = lifecycleOwner?.lifecycleScope?.launchWhenResumed {
                delay(1500)
                if (!isShow) {
                    showAnimationType = 1
                    isShow = true
                    showRealAnima()
                }
            }
        }
    }

    private fun showRealAnima() {
        // Position "7" moves translationY from 50 to 0 and alpha from 0 to 1 over 800ms. Other
        // positions return translationX to 0 over 500ms.
        if (position == "7") {
            val translatAnim1 = AnimatorUtil.translationYAnim(this, 50f, 0f, 800)
            val alphaAnim = AnimatorUtil.alphaAnim(this, 0f, 1f, 800)
            val set = AnimatorSet()
            set.playTogether(translatAnim1, alphaAnim)
            set.addListener(animListener)
            set.start()
        } else {
            ObjectAnimator.ofFloat(this, "translationX", 0f)
                .setDuration(500)
                .run {
                    addListener(animListener)
                    start()
                }
        }
    }

    /**
     * Resetting the type to 0 on end or cancel reopens the guards in hideAnimation and
     * showAnimation.
     */
    private val animListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) {}

        override fun onAnimationEnd(animation: Animator?) {
            showAnimationType = 0
        }

        override fun onAnimationCancel(animation: Animator?) {
            showAnimationType = 0
        }

        override fun onAnimationRepeat(animation: Animator?) {}

    }

    fun clear() {
        // Stops the countdown job so it does not keep writing to views after the item is
        // discarded.
        countDownJob?.cancel()
        clearAnimation()
    }

    /**
     * Each view is looked up by id under rootItemView. A missing id yields null and that view is
     * skipped through the safe calls.
     */
    fun setCountDown(data: XThemeFloatBean, listener: FloatViewListener) {
        val tvDay = rootItemView?.findViewById<TextView>(R.id.tvDay)
        val tvDayText = rootItemView?.findViewById<TextView>(R.id.tvDayText)
        val tvHour = rootItemView?.findViewById<TextView>(R.id.tvHour)
        val tvMinute = rootItemView?.findViewById<TextView>(R.id.tvMinute)
        val tvSecond = rootItemView?.findViewById<TextView>(R.id.tvSecond)
        val tvColon1 = rootItemView?.findViewById<TextView>(R.id.tvColon1)
        val tvColon2 = rootItemView?.findViewById<TextView>(R.id.tvColon2)
        val llCountDown = rootItemView?.findViewById<View>(R.id.llCountDown)
        val tvEndTip = rootItemView?.findViewById<TextView>(R.id.tvEndTip)
        val llBottomTip = rootItemView?.findViewById<View>(R.id.llBottomTip)
        data.countDownRes?.run {
            val timeMillis = TimeUtil.stringToMillis2(countdownEndTime)
            tvEndTip?.setTextColor(ColorUtil.parseColor(countdownTitleColor))
            tvEndTip?.text = countdownTitle
            llBottomTip?.marginBottom((countdownBottomMargin ?: 0).dpToPx())
            // A background starting with "http" is loaded as an image. Otherwise it is used as a
            // color, falling back to countdownNumBgColor and then to fully transparent, drawn as a
            // shape with 50dp rounded corners.
            if (countdownBgImg?.startsWith("http") == true) {
                llBottomTip?.loadBgDrawable(countdownBgImg)
            } else {
                val bgColor = when {
                    !countdownBgImg.isNull() -> countdownBgImg
                    !countdownNumBgColor.isNull() -> countdownNumBgColor
                    else -> "#00FFFFFF"
                }
                val shape = GradientDrawable().apply {
                    cornerRadius = 50f.dpToPx().toFloat()
                    setColor(ColorUtil.parseColor(bgColor))
                }
                llBottomTip?.background = shape
            }

            // The timer appears only when countdownFlag is "1" and the end time is still ahead.
            // Otherwise only the tip bar can show, and only when a title exists.
            if (countdownFlag != "1" || timeMillis <= System.currentTimeMillis()) {
                llCountDown?.isVisible = false
                llBottomTip?.isVisible = !countdownTitle.isNull()
            } else {
                llBottomTip?.isVisible = true
                llCountDown?.isVisible = true
                val textColor = ColorUtil.parseColor(countdownTextColor)
                val numColor = ColorUtil.parseColor(countdownNumColor)

                arrayOf(tvDay, tvDayText, tvColon1, tvColon2, tvEndTip).forEach {
                    it?.setTextColor(textColor)
                }
                arrayOf(tvHour, tvMinute, tvSecond).forEach {
                    it?.setTextColor(numColor)
                }

                // Cancels any earlier timer so that rebinding leaves a single job writing to these
                // views.
                countDownJob?.cancel()
                // Adding 1000 before dividing rounds partial seconds up. For example, 2500ms
                // remaining gives 3500/1000 = 3.
                val second =
                    ((timeMillis - System.currentTimeMillis()) + 1000) / 1000
                // The first callback receives the day, hour, minute and second views, and the
                // second receives the countdown row, the tip bar, the listener and the data.
                countDownJob = TimeUtil.countDown(
                    second,
                    XThemeFloatItemViewSetCountDownClosure1x3(tvDay, tvDayText, tvHour, tvColon1, tvMinute, tvSecond),
                    XThemeFloatItemViewSetCountDownClosure1x4(llCountDown, llBottomTip, listener, data),
                    lifecycleOwner?.lifecycleScope ?: GlobalScope
                )
            }
        }
    }

    /**
     * Mirrors showRealAnima. Position "7" moves down 50 while fading out over 800ms, and other
     * positions slide to plus or minus mTranslationX over 500ms.
     */
    internal fun hideRealAnima() {
        if (position == "7") {
            val translatAnim1 = AnimatorUtil.translationYAnim(this, 0f, 50f, 800)
            val alphaAnim = AnimatorUtil.alphaAnim(this, 1f, 0f, 800)
            val set = AnimatorSet()
            set.playTogether(translatAnim1, alphaAnim)
            set.addListener(animListener)
            set.start()
        } else {
            ObjectAnimator.ofFloat(
                this,
                "translationX",
                if (position == "1" || position == "2" || position == "3") -mTranslationX else mTranslationX
            ).setDuration(500)
                .run {
                    addListener(animListener)
                    start()
                }
        }
    }

    /**
     * Does nothing when the item or its uniquenessCode is null. Otherwise it records the code and
     * the current time.
     */
    fun saveClose(pageCode: String, item: XThemeFloatBean?) {
        item?.uniquenessCode?.let { uniquenessCode ->
            XThemeDataStoreManager.apply {
                val floatViewShowTime = floatViewShowTimeList
                floatViewShowList.add(uniquenessCode)
                floatViewShowTime[uniquenessCode] = System.currentTimeMillis()
                // Assigns the edited map back so that the store property's setter receives the
                // update.
                floatViewShowTimeList = floatViewShowTime
                // Frequency 4 also records the code under pageCode. The list for that page is
                // created on first use and appended to afterwards.
                if (item.frequency != null && item.frequency == 4) {
                    if (floatViewShowPageList[pageCode] == null) {
                        floatViewShowPageList[pageCode] = mutableListOf(uniquenessCode)
                    } else {
                        floatViewShowPageList[pageCode]?.add(uniquenessCode)
                    }
                }
            }
        }
    }
}
