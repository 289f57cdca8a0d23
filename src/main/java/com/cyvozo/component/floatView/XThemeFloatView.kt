/*
 * Container for seven float slots, positions "1" to "6" plus a bottom slot "7", that fills each
 * slot from a list of float beans for a page. setFloatList hides every slot, then binds each bean
 * that passes its frequency rule in the data store into the slot for its position. showFloatView
 * records a per-position visibility that the next setFloatList honours. Margin helpers adjust the
 * slot pairs 1/4, 2/5 and 3/6, and scrollAnimation hides visible slots during scrolling and shows
 * them again when scrolling ends.
 */
package com.cyvozo.component.floatView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeViewFloatBinding
import com.cyvozo.bean.XThemeFloatBean
import com.cyvozo.ext.marginBottom
import com.cyvozo.ext.paddingBottom
import com.cyvozo.store.XThemeDataStoreManager
import com.cyvozo.util.TimeUtil

class XThemeFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    val binding: XthemeViewFloatBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.xtheme_view_float,
            this,
            true
        )
    var floatList: List<XThemeFloatBean>? = null
    /**
     * Visibility chosen through showFloatView, keyed by position and kept across setFloatList
     * calls.
     */
    private var floatShowMap = mutableMapOf<String, Boolean>()
    var lifecycleOwner: LifecycleOwner? = null

    init {
        // Stays null when the context is not a FragmentActivity.
        lifecycleOwner = context as? FragmentActivity
    }

    fun getFloatItemView(position: String?): XThemeFloatItemView? {
        return when (position) {
            "1" -> binding.floatView1
            "2" -> binding.floatView2
            "3" -> binding.floatView3
            "4" -> binding.floatView4
            "5" -> binding.floatView5
            "6" -> binding.floatView6
            "7" -> binding.floatBottomView
            else -> null
        }
    }

    /**
     * 设置推荐漂浮
     */
    fun setFloatList(pageCode: String, list: List<XThemeFloatBean>?, listener: FloatViewListener) {
        // Resetting every slot first is what lets the visibility check below treat a VISIBLE slot
        // as already filled in this pass.
        for (i in 1..7) {
            getFloatItemView("$i")?.visibility = GONE
        }
        floatList = list
        list?.forEach { item ->
            if (canShowFloatView(item, pageCode)) {
                // A missing position becomes "0", which has no slot, so the bean is skipped.
                val position = item.position ?: "0"
                //根据不同position 加载不同样式
                val itemView = getFloatItemView(position)
                // The first bean shown in a slot keeps it. If floatShowMap holds the slot hidden,
                // it stays GONE, so a later bean for the same position is bound over it.
                if (itemView != null && itemView.visibility != VISIBLE) {
                    val isShow = floatShowMap[position] ?: true
                    itemView.visibility = if (isShow) VISIBLE else GONE
                    itemView.setFloatData(pageCode, item, listener)
                }
            }
        }
    }

    private fun canShowFloatView(item: XThemeFloatBean, pageCode: String): Boolean {
        // Frequency 2 shows once ever, 3 once per day, 4 once per page, and 5 only while no show
        // time is stored for the code; any other value, including null, always shows.
        when (item.frequency) {
            2 -> {
                //一次
                if (XThemeDataStoreManager.floatViewShowList.contains(item.uniquenessCode))
                    return false
            }
            3 -> {
                //每天
                val time = XThemeDataStoreManager.floatViewShowTimeList[item.uniquenessCode]
                if (time != null)
                    if (TimeUtil.isToday(time))
                        return false
            }
            4 -> {
                //每个页面
                val list = XThemeDataStoreManager.floatViewShowPageList[pageCode]
                if (list != null) {
                    if (list.contains(item.uniquenessCode)) {
                        return false
                    }
                }
            }
            5 -> {
                //只显示一个
                if (XThemeDataStoreManager.floatViewShowTimeList.containsKey(item.uniquenessCode))
                    return false
            }
        }
        return true
    }

    /**
     * 设置根布局底部padding
     */
    fun marginBottom(bottom: Int) {
        binding.clRoot.paddingBottom(bottom)
    }

    /**
     * 1、4一起设置底部margin
     */
    fun marginBottom1(bottom: Int) {
        binding.floatView1.marginBottom(bottom)
        binding.floatView4.marginBottom(bottom)
    }

    /**
     * 2、5一起设置底部margin
     */
    fun marginBottom2(bottom: Int) {
        binding.floatView2.marginBottom(bottom)
        binding.floatView5.marginBottom(bottom)
    }

    /**
     * 3、6一起设置底部margin
     */
    fun marginBottom3(bottom: Int) {
        binding.floatView3.marginBottom(bottom)
        binding.floatView6.marginBottom(bottom)
    }

    /**
     * 滚动时隐藏、停止时显示动画
     */
    fun scrollAnimation(isEndScroll: Boolean) {
        // Only slots that are currently VISIBLE animate; hidden ones are left as they are.
        for (i in 1..7) {
            val itemView = getFloatItemView("$i")
            if (itemView != null && itemView.visibility == VISIBLE) {
                if (isEndScroll) {
                    itemView.showAnimation()
                } else {
                    itemView.hideAnimation()
                }
            }
        }
    }

    fun showFloatView(position: String, isVisible: Boolean) {
        // Only the slot's inner rootItemView is toggled here, while the remembered flag decides
        // the whole slot's visibility on the next setFloatList.
        getFloatItemView(position)?.rootItemView?.visibility = if (isVisible) VISIBLE else GONE
        floatShowMap[position] = isVisible
    }
}
