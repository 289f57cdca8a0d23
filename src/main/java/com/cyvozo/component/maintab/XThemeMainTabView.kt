/*
 * Shows a row of theme tabs inside a RecyclerView and tracks which tab is selected. initTabList
 * sets up a fixed single-row grid and, if needed, waits for the list to be measured. It then
 * builds the adapter through setTabView and selects a tab. Selection, background, corner marks and
 * refresh animations all go through the shared tabListAdapter, whose data list and selectTabName
 * hold the tab state. Name-based methods find a position with getTabPosition and pass it to their
 * position-based twins, and tabs whose link does not target the main activity are handed to the
 * proxy router instead of being selected.
 */
package com.cyvozo.component.maintab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeViewMianTabBinding
import com.cyvozo.base.loadBgDrawable
import com.cyvozo.bean.XThemeCornerMarkBean
import com.cyvozo.bean.XThemeTabBean
import com.cyvozo.ext.isNull
import com.cyvozo.manager.XThemeManger
import com.cyvozo.util.ColorUtil
import com.xy.common.ext.debugLog

/**
 * JvmOverloads supplies the (Context, AttributeSet) constructor used when the view is inflated
 * from XML.
 */
class XThemeMainTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    var binding: XthemeViewMianTabBinding
    /**
     * Null until setTabView runs, so every method reads it through safe calls and treats a missing
     * adapter as having no tabs.
     */
    var tabListAdapter: XThemeMainTabListAdapter? = null
    /**
     * Height of the tab list in pixels; it stays zero until the first layout pass has measured the
     * list.
     */
    var tabHeight: Int = 0

    /**
     * 当前tab的位置，第一个为0
     */
    var currentPosition: Int =
        0
        get() = getTabPosition(tabListAdapter?.selectTabName)
        set(value) {
            field = value
        }

    /**
     * 切换tab回调
     *
     * @param isClickAgain 是否是重复点击
     */
    var tabSelectCallback: ((bean: XThemeTabBean, position: Int, isClickAgain: Boolean) -> Unit)? =
        null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.xtheme_view_mian_tab, this, true
        )

        // Posting delays the read until after layout, because the height is still 0 while init
        // runs.
        binding.rvTabView.post { tabHeight = binding.rvTabView.height }
    }

    /**
     * 设置tab控件
     */
    private fun setTabView(tabList: List<XThemeTabBean>, selectTabName: String? = null) {
        // The adapter gets its own mutable copy of the list, and the list height is read here,
        // which only happens after layout.
        tabListAdapter = XThemeMainTabListAdapter(tabList.toMutableList(), binding.rvTabView.height)
            .apply {
                tabItemClickCallback = { _, position ->
                    debugLog("tabItemClickCallback position=${position}", "XThemeMainTabView")
                    selectTab(position)
                }
            }
        binding.rvTabView.adapter = tabListAdapter
        // 如没选择tab或者选择的tab不存在，则激活第一个tab
        val position = getTabPosition(selectTabName)
        debugLog("initTabList position=${position}, selectTabName=${selectTabName}", "XThemeMainTabView")
        if (position == -1) {
            selectTab(0)
        } else {
            selectTab(position)
        }
    }

    /**
     * Returns the index of the first tab whose tabName matches, or -1 when isNull reports the name
     * as absent, when there is no adapter or when no tab matches; currentPosition applies this to
     * the adapter's selectTabName.
     */
    fun getTabPosition(selectTabName: String?) : Int {
        tabListAdapter?.data?.forEachIndexed { index, tab ->
            if (tab.tabName == selectTabName && !selectTabName.isNull()) {
                return index
            }
        }
        return -1
    }

    /**
     * 初始化tab菜单
     */
    fun initTabList(tabList: List<XThemeTabBean>, selectTabName: String? = null) {
        // One span per tab puts every tab in a single row, reverse layout is on, and vertical
        // scrolling is turned off so the row stays fixed.
        binding.rvTabView.layoutManager =
            object : GridLayoutManager(context, tabList.size, GridLayoutManager.VERTICAL, true) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        // Once a height has been recorded, later calls build the adapter at once instead of
        // posting.
        if (tabHeight > 0) {
            setTabView(tabList, selectTabName)
        } else {
            binding.rvTabView.post {
                // 记录tab高度，之后初始化时无需再等待布局
                tabHeight = binding.rvTabView.height
                setTabView(tabList, selectTabName)
            }
        }
    }

    /**
     * 根据tab名称选中tab
     * @param selectTabName tab名称
     */
    fun selectTab(selectTabName: String?) {
        if (tabListAdapter?.data.isNullOrEmpty()) return
        debugLog("selectTab selectTabName=${selectTabName}", "XThemeMainTabView")
        selectTab(getTabPosition(selectTabName))
    }

    /**
     * 选中tab，非主页链接则进行路由跳转
     *
     * @param position 需要选中的tab索引
     */
    fun selectTab(position: Int) {
        debugLog("selectTab position=${position}", "XThemeMainTabView")
        // The empty check must come before the bounds check, whose !! relies on data being
        // non-null.
        if (tabListAdapter?.data.isNullOrEmpty()) return
        if (position < 0 || position >= tabListAdapter?.data!!.size) return
        val tabBean = tabListAdapter?.data?.get(position)!!
        // Example: choosing a different main-page tab with darkTheme 1 switches the adapter to
        // dark, applies tabBgDark and reports isClickAgain false. Tapping the tab that is already
        // selected reports isClickAgain true only when refreshEnable is 1, and otherwise does
        // nothing.
        if (tabBean.linkUrl?.contains("/app/MainActivity") == true) {
            if (tabListAdapter?.selectTabName != tabBean.tabName) {
                tabListAdapter?.selectTabName = tabBean.tabName
                // 1:深色tab  0/null:浅色tab
                if (tabBean.darkTheme == 1) {
                    tabListAdapter?.isDarkTheme = true
                    setTabBg(tabBean.tabBgDark, true)
                } else {
                    tabListAdapter?.isDarkTheme = false
                    setTabBg(tabBean.tabBg, false)
                }
                // Redraws every item, so the tab selected before also loses its selected look.
                tabListAdapter?.notifyDataSetChanged()
                tabSelectCallback?.invoke(tabBean, position, false)
            } else {
                // 1 支持重复点击刷新  0/null不支持
                if (tabBean.refreshEnable == 1) {
                    startRefreshAnimation(position)
                    tabSelectCallback?.invoke(tabBean, position, true)
                }
            }
        } else {
            // Such tabs never change the selection and never fire tabSelectCallback.
            XThemeManger.mProxy?.navigationRouter(tabBean.linkUrl)
        }
    }

    fun setCornerMark(tabName: String, cornerMark: XThemeCornerMarkBean? = null) {
        debugLog("setCornerMark tabName=${tabName}", "XThemeMainTabView")
        setCornerMark(getTabPosition(tabName), cornerMark)
    }

    /**
     * Out-of-range positions are ignored, including the -1 returned for an unknown name. A null
     * cornerMark clears the tab's mark.
     */
    fun setCornerMark(position: Int, cornerMark: XThemeCornerMarkBean? = null) {
        debugLog("setCornerMark position=${position}", "XThemeMainTabView")
        if (position < 0 || position >=
            (tabListAdapter?.data?.size ?: 0)
        ) return
        tabListAdapter?.data?.get(position)?.kkAngleContentVo = cornerMark
        tabListAdapter?.notifyItemChanged(position)
    }

    /**
     * The divider line is hidden in dark mode. With no tabBg, preset colors are used. A value
     * starting with "http" is loaded as an image and the line is hidden. Any other value is parsed
     * as a color and applied to both the list and the line.
     */
    fun setTabBg(tabBg: String?, isDarkTheme: Boolean) {
        debugLog("setTabBg tabBg=$tabBg, isDarkTheme=$isDarkTheme", "XThemeMainTabView")
        binding.viewLine.visibility = if (isDarkTheme) View.GONE else View.VISIBLE
        if (tabBg.isNull()) {
            if (isDarkTheme) {
                //使用默认的颜色
                binding.rvTabView.setBackgroundResource(R.color.xtheme_main_tab_dark_color)
                binding.viewLine.setBackgroundResource(R.color.xtheme_main_tab_dark_color)
            } else {
                binding.rvTabView.setBackgroundResource(R.color.xtheme_main_tab_default_color)
                binding.viewLine.setBackgroundResource(R.color.xtheme_main_tab_line_color)
            }
        } else {
            if (isDarkTheme) {
                binding.viewLine.setBackgroundResource(R.color.xtheme_main_tab_dark_color)
            } else {
                binding.viewLine.setBackgroundResource(R.color.xtheme_main_tab_line_color)
            }
            if (tabBg?.startsWith("http") == true) {
                // 线条顶掉
                binding.viewLine.visibility = View.GONE
                binding.rvTabView.loadBgDrawable(tabBg)
            } else {
                binding.rvTabView.setBackgroundColor(ColorUtil.parseColor(tabBg))
                binding.viewLine.setBackgroundColor(ColorUtil.parseColor(tabBg))
            }
        }
    }

    /**
     * Like the other name-based variants, this returns early when there are no tabs and relies on
     * the position method to drop the -1 of an unknown name.
     */
    fun startRefreshAnimation(selectTabName: String?) {
        debugLog("startRefreshAnimation selectTabName=$selectTabName", "XThemeMainTabView")
        if (tabListAdapter?.data.isNullOrEmpty()) return
        startRefreshAnimation(getTabPosition(selectTabName))
    }

    /**
     * 开启tab刷新动画
     *
     * @param position
     */
    fun startRefreshAnimation(position: Int) {
        debugLog("startRefreshAnimation position=${position}", "XThemeMainTabView")
        if (position < 0 || position >= (tabListAdapter?.data?.size ?: 0)) return
        // Finds the item view by child index in the non-scrolling row and asks its tabView2 to
        // play the refresh animation for that item; nothing happens when that child is missing.
        val layoutManager = binding.rvTabView.getLayoutManager() as GridLayoutManager
        val view = layoutManager.getChildAt(position)
        view?.findViewById<XThemeTabView>(R.id.tabView2)
            ?.playRefreshAnimation(tabListAdapter?.getItem(position))
    }

    fun stopRefreshAnimation(selectTabName: String?) {
        debugLog("stopRefreshAnimation selectTabName=$selectTabName", "XThemeMainTabView")
        if (tabListAdapter?.data.isNullOrEmpty()) return
        stopRefreshAnimation(getTabPosition(selectTabName))
    }

    /**
     * 关闭tab刷新动画
     *
     * @param position
     */
    fun stopRefreshAnimation(position: Int) {
        debugLog("stopRefreshAnimation position=${position}", "XThemeMainTabView")
        if (position < 0 || position >= (tabListAdapter?.data?.size ?: 0)) return
        val layoutManager = binding.rvTabView.getLayoutManager() as GridLayoutManager
        val view = layoutManager.getChildAt(position)
        // Stops the animation by having tabView2 reload the tab's image through loadImage with
        // true.
        view?.findViewById<XThemeTabView>(R.id.tabView2)
            ?.loadImage(true, tabListAdapter?.getItem(position))
    }

}
