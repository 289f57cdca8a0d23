/*
 * Enlarges the text of every TextView under an activity's content view by converting its size to
 * sp and adding an extra amount. resetTextSize runs the scan once and registers a global-layout
 * listener, kept in listenerMap, that repeats the scan; removeTextSize unregisters it. Each
 * converted size is cached in a view tag so later scans skip that view. The extra amount comes
 * from another tag and falls back to appendTextSize.
 */
package com.zalrotia.common.util

import android.app.Activity
import android.util.TypedValue
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import com.zalrotia.freehappy.R
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.withContextMain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * 修改页面TextView字体的行为
 *
 */
object FontSizeUtil {
    private const val appendTextSize = 1.0F
    /**
     * Activities stay in this map as keys until removeTextSize is called for them.
     */
    private val listenerMap = mutableMapOf<Activity, ViewTreeObserver.OnGlobalLayoutListener>()

    /**
     * 如果TextView原始大小没被确定，则按照动态的值来重新设置
     */
    internal fun changeAllTextViews(viewGroup: ViewGroup?) {
        // Every call, including each recursive call for a nested ViewGroup, launches its own
        // coroutine on the Default dispatcher.
        CoroutineScope(Dispatchers.Default).launchDefaultCatch {
            for (idx in 0 until (viewGroup?.childCount ?: 0)) {
                val childView = viewGroup?.getChildAt(idx)
                if (childView is ViewGroup) {
                    changeAllTextViews(childView)
                } else if (childView is TextView) {
                    val originSize = getTextViewOriginSize(childView)
                    //tag标记为使用dp做度量单位的TextView不会被更改字体大小
                    val useDp = childView.tag as? String
                    if (useDp == "USE_DP") {
                        continue
                    }
                    // A positive cached size means this view was already enlarged, so skipping it
                    // keeps the extra amount from being added again on every layout pass.
                    if (originSize > 0) {
                        continue
                    }
                    val appendSize = getTextViewAppendSize(childView)
                    //把TextView中字体大小的单位统一更改为sp
                    val newSize = childView.textSize / childView.resources.displayMetrics.scaledDensity + appendSize
                    setTextViewOriginSize(childView, newSize)
                    // The size is changed on the main dispatcher, while the scan itself runs on
                    // Default.
                    withContextMain {
                        childView.setTextSize(TypedValue.COMPLEX_UNIT_SP, newSize)
                    }
                }
            }
        }
    }

    /**
     * 获取TextView tag中缓存的字体额外放大值
     */
    internal fun getTextViewAppendSize(textView: TextView): Float {
        return (textView.getTag(R.id.TEXT_SIZE_APPEND_SIZE) as? Float) ?: appendTextSize
    }

    /**
     * 获取TextView tag中缓存的字体原始大小
     */
    internal fun getTextViewOriginSize(textView: TextView): Float {
        return (textView.getTag(R.id.TEXT_SIZE_HELPER_ORIGIN_SIZE) as? Float) ?: 0F
    }

    /**
     * 移除页面对字体大小的监听
     */
    fun removeTextSize(activity: Activity) {
        // Nothing happens if this activity has no registered listener.
        listenerMap[activity]?.let {
            listenerMap.remove(activity)
            activity.findViewById<ViewGroup>(android.R.id.content).viewTreeObserver?.removeOnGlobalLayoutListener(
                it
            )
        }
    }

    /**
     * 改变页面所有TextView的字体大小
     */
    fun resetTextSize(activity: Activity) {
        // Only one listener is kept per activity. Repeated calls do nothing until removeTextSize
        // clears the entry.
        if (listenerMap[activity] == null) {
            val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
            changeAllTextViews(rootView)
            // Rescanning on every global layout also catches views that are added or re-laid out
            // after the first pass.
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                changeAllTextViews(rootView)
            }
            listenerMap[activity] = listener
            rootView.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        }
    }

    /**
     * 缓存TextView字体额外放大的值
     */
    fun setTextViewAppendSize(textView: TextView, textSize: Float) {
        textView.setTag(R.id.TEXT_SIZE_APPEND_SIZE, textSize)
    }

    /**
     * 缓存TextView字体原始的值
     */
    fun setTextViewOriginSize(textView: TextView, textSize: Float) {
        textView.setTag(R.id.TEXT_SIZE_HELPER_ORIGIN_SIZE, textSize)
    }
}
