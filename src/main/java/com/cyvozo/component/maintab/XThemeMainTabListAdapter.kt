/*
 * Adapter for a main tab bar in which every item holds two stacked tab views, one drawn for the
 * selected state and one for the unselected state. The selection is chosen by matching each tab's
 * name against selectTabName. isDarkTheme and selectTabName are only read in convert, so changes
 * appear after the items are rebound. Clicks notify the corner mark first and then the external
 * callback.
 */
package com.cyvozo.component.maintab

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeItemMainTabBinding
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.bean.XThemeCornerMarkListBean
import com.cyvozo.bean.XThemeTabBean
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick

class XThemeMainTabListAdapter(
    list: MutableList<XThemeTabBean>, var tabHeight: Int = 49.dpToPx(),
) : XThemeBaseAdapter<XThemeTabBean, XthemeItemMainTabBinding>(R.layout.xtheme_item_main_tab, list) {

    var isDarkTheme = false
    var tabItemClickCallback: ((XThemeTabBean, Int) -> Unit)? = null
    var selectTabName: String? = ""

    init {
        // Stable ids are turned on, so getItemId must return the same value for the same tab
        // across rebinds.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return try {
            val tabBean = getItem(position)
            // The id's hash is shifted by Int.MAX_VALUE / 2. A hash of 0 gives 1073741823.
            tabBean.id.hashCode().toLong() + Int.MAX_VALUE / 2
        } catch (e: Exception) {
            // Reached when getItem throws. Position 3 gives 2147483650.
            position + Int.MAX_VALUE.toLong()
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<XthemeItemMainTabBinding>,
        item: XThemeTabBean
    ) {
        // While this is false, RecyclerView will not recycle this holder.
        holder.setIsRecyclable(false)
        val binding = holder.dataBinding ?: return

        if (item.tabName == selectTabName) {
            binding.tabView2.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the hidden view's space, so the item's size does
            // not depend on selection.
            binding.tabView1.visibility = View.INVISIBLE
        } else {
            binding.tabView1.visibility = View.VISIBLE
            binding.tabView2.visibility = View.INVISIBLE
        }
        val layoutParams = binding.tabView1.layoutParams
        if (item.prominentSwitch == 1) {
            // A prominent tab (prominentSwitch == 1) is 10dp taller. With the default 49dp this
            // gives 59dp.
            layoutParams.height = tabHeight + 10.dpToPx()
        } else {
            layoutParams.height = tabHeight
        }
        // Reassigning the params causes the height change to be laid out.
        binding.tabView1.layoutParams = layoutParams
        binding.tabView1.setTheme(isDarkTheme)
        binding.tabView2.setTheme(isDarkTheme)
        binding.tabView2.loadImage(true, item)
        binding.tabView1.loadImage(false, item)

        val bean = XThemeCornerMarkListBean()
        bean.kkCornerResourceVo = item.kkAngleContentVo
        binding.cornerMarkView.setCornerMarkData(bean)

        holder.itemView.setSingleClick {
            debugLog("tabItemClickCallback setSingleClick", "XThemeMainTabView")
            binding.cornerMarkView.clickCornerMark()
            // layoutPosition is read when the click happens, not when the item was bound.
            tabItemClickCallback?.invoke(item, holder.layoutPosition)
        }

    }

}
