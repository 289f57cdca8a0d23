/*
 * Hosts a drama player inside this frame layout. playDrama marks the bean as a single episode at
 * index 1 and adds a child container sized by source type. It then gets a widget from DramaManager
 * and starts its init. Only when the init callback reports success does it attach a
 * DramaPlaybackListener and place the widget's fragment into the container. Touch dispatch keeps
 * letting the parent intercept gestures.
 */
package com.zalrotia.hlvideo.drama.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.DramaBean
import com.zalrotia.hlvideo.drama.DramaManager
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx

class DramaFrameLayout : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Clears any earlier disallow request on every event, so an ancestor can still intercept
     * gestures such as scrolls before normal dispatch runs.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(false)
        return super.dispatchTouchEvent(event)
    }

    fun playDrama(
        activity: AppCompatActivity,
        fragmentManager: FragmentManager,
        mDramaBean: DramaBean?
    ): IDramaWidget? {
        debugLog("dramaBean.title = ${mDramaBean?.title}", "DramaFrameLayout")
        mDramaBean?.index = 1
        mDramaBean?.singleEpisode = true
        // For "CSJ" sources the container takes this layout's current size plus 3 pixels of width
        // and 3.dpToPx() of height, so a 1080x600 layout gives 1083 wide; before layout, width and
        // height are 0.
        val layoutParams = if (mDramaBean?.sourceType == "CSJ") {
            ViewGroup.LayoutParams(
                width + 3,
                height + 3.dpToPx()
            )
        } else {
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        val fragmentContainerView = FrameLayout(context).apply {
            id = R.id.dramaPlayerContainerView
            this.layoutParams = layoutParams
        }
        addView(fragmentContainerView)
        val drama = DramaManager.widget(mDramaBean?.sourceType)
        // The bean must be non-null here, since the !! throws otherwise.
        drama.initWidget(
            activity, mDramaBean!!,
            fragmentContainerView
        ) {
            try {
                // Bails out when init failed, when this layout has no children, or when the
                // container can no longer be found.
                if (!it) return@initWidget
                if (childCount <= 0) return@initWidget
                val dataManagerViewGroup =
                    findViewById<FrameLayout>(fragmentContainerView.id) ?: return@initWidget
                val dramaListener = DramaPlaybackListener(activity, drama)
                drama.setDramaListener(dramaListener)
                val fragment = drama.fragment
                fragment?.let {
                    // commitAllowingStateLoss lets the replace go through even after the
                    // activity's state is saved.
                    fragmentManager.beginTransaction()
                        .replace(fragmentContainerView.id, it)
                        .commitAllowingStateLoss()
                }
                drama.setCurrentDramaIndex(1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Returned at once, possibly before the init callback has run.
        return drama
    }
}
