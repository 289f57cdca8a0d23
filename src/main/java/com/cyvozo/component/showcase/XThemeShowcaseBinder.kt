/*
 * Builds product showcase cards for a list adapter. For each item, the binder fills either a
 * one-or-two-row layout or a left/right column layout, keeping only image entries whose first
 * decoded imageUrl value is positive. Row layouts go either to a paged banner
 * (initBannerItemView), which packs items into pages by screen width, or to a horizontal scroll
 * (initScrollItemView, built row by row through addScrollItemView), which shows a scroll bar only
 * when content is wider than the screen. Both row paths scale spacing by the ratio of the
 * available pixel width to a 375-unit design width. The column layout gives each side its own
 * vertical adapter.
 */
package com.cyvozo.component.showcase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseBinderHorizontalBinding
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseBinderVerticalBinding
import com.cyvozo.bean.XThemeShowcaseBean
import com.cyvozo.component.banner.ModuleListener
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.paddingLeft
import com.cyvozo.ext.paddingRight
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.getScreenWidth
import android.content.Context
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.zalrotia.xtheme.R
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.component.base.XThemeBannerViewAdapter
import com.cyvozo.component.base.XThemeBannerViewBean
import com.cyvozo.component.view.HorizontalScrollBar
import com.cyvozo.ext.layoutHeight
import com.cyvozo.ext.layoutWidth
import com.cyvozo.ext.paddingTop
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.pxToDp
import com.xy.xframework.extensions.screenWidth
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView
import kotlin.math.max

/**
 *  商品橱窗Card组件
 */
open class XThemeShowcaseBinder<T : XThemeShowcaseBean>(
    var mLifecycleOwner: LifecycleOwner,
    val listener: ModuleListener,
    var spaceRow: Int = 9.dpToPx(),
    var spaceColumn: Int = 9.dpToPx(),
    var paddingHorizontal: Int = 10.dpToPx(),
    var paddingTop: Int = 10.dpToPx()
)  : BaseItemBinder<T, BaseViewHolder>() {
    /**
     * The holder starts as an empty full-width FrameLayout. convert replaces its children on every
     * bind, so one holder can carry either layout type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val container = FrameLayout(context)
        container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(container)
    }

    /**
     * When the total list is null or empty, this returns before touching the view, so the holder's
     * current children stay as they are.
     */
    override fun convert(holder: BaseViewHolder, data: T) {
        val totalList = data.getTotalList()
        if (totalList.isNullOrEmpty()) return

        // A banner left over from the previous bind was registered as a lifecycle observer through
        // setLifecycleRegistry in initBannerItemView. Removing it here, before its view is
        // discarded, keeps it from staying registered.
        holder.itemView.findViewById<BannerViewPager<*>>(R.id.banner)?.let { mLifecycleOwner.lifecycle.removeObserver(it) }
        // Only these two layout names select the row layout. Any other value, including null,
        // falls through to the left/right column layout.
        when (data.layout) {
            "snsShowcaseOneRow", //一行商品
            "snsShowcaseTowRow"//两行商品
            -> {
                // The binding is inflated without a parent, so layout params are supplied when its
                // root is added below.
                val bindingHorizontal = XthemeComponentShowcaseBinderHorizontalBinding.inflate(
                    LayoutInflater.from(context)
                )
                // The binding is filled before it is attached, so the container receives finished
                // content.
                convertHorizontal(holder.layoutPosition, data, bindingHorizontal)
                holder.itemView.let {
                    if (it is ViewGroup) {
                        // Clearing first keeps exactly one content view in the container, whatever
                        // the previous bind added.
                        it.removeAllViews()
                        it.addView(bindingHorizontal.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    }
                }
            }
            else -> {//左右排列
                // This inflates the same way as the row branch, for the same reason.
                val bindingVertical = XthemeComponentShowcaseBinderVerticalBinding.inflate(
                    LayoutInflater.from(context)
                )
                convertVertical(holder.layoutPosition, data, bindingVertical)
                holder.itemView.let {
                    if (it is ViewGroup) {
                        it.removeAllViews()
                        it.addView(bindingVertical.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    }
                }
            }
        }
    }

    /***
     * 一行商品/两行商品
     */
    private fun convertHorizontal(position: Int, data: XThemeShowcaseBean, binding: XthemeComponentShowcaseBinderHorizontalBinding) {
        //设置顶部padding
        binding.clRoot.setPadding(0, paddingTop, 0, 0)

        //第一行商品数据
        val upList = data.upAppResourceImageList?.filter { it.imageUrl.decodeArray()[0] > 0 }?.toMutableList()
        //第二行商品数据
        val downList = data.downAppResourceImageList?.filter { it.imageUrl.decodeArray()[0] > 0 }?.toMutableList()

        // A resourceShowType of exactly "2" selects the paged banner. Any other value, including
        // null, uses the horizontal scroll.
        if (data.resourceShowType == "2") {  //滚动展示
            //隐藏滚动
            binding.viewScroll.visibility = View.GONE
            //显示banner
            binding.viewBanner.visibility = View.VISIBLE
            // upList and downList can be null when the source lists are null. initBannerItemView
            // treats a null list as size 0.
            initBannerItemView(mLifecycleOwner, context, upList, downList, listener, spaceRow, spaceColumn, paddingHorizontal, binding.banner, binding.bannerIndicator)
        } else {
            //显示滚动
            binding.viewScroll.visibility = View.VISIBLE
            //隐藏banner
            binding.viewBanner.visibility = View.GONE
            // A null list here gives a row of width 0, which addScrollItemView still adds to the
            // container.
            initScrollItemView(context, mLifecycleOwner, upList, downList, listener, spaceRow, spaceColumn, paddingHorizontal, binding.scrollContainer, binding.horizonScrollView, binding.horizonScrollBar)
        }
    }

    /***
     * 左右排列 rvLeftShowCase  rvRightShowCase
     */
    private fun convertVertical(position: Int, data: XThemeShowcaseBean, binding: XthemeComponentShowcaseBinderVerticalBinding) {
        //左侧商品数据
        val upList = data.upAppResourceImageList?.filter { it.imageUrl.decodeArray()[0] > 0 }?.toMutableList()
        //右侧商品数据
        val downList = data.downAppResourceImageList?.filter { it.imageUrl.decodeArray()[0] > 0 }?.toMutableList()
        //子信息流宽度
        var itemWidth = context.getScreenWidth() - paddingHorizontal * 2

        // When both sides have data, each column gets half of the width left after the column gap.
        // For example, a 1080px screen with 30px padding gives 1020, and with a 27px gap (1020 -
        // 27) / 2 = 496 after integer division. Each side then pads half the gap on its inner
        // edge.
        if (!upList.isNullOrEmpty() && !downList.isNullOrEmpty()) {
            itemWidth = (itemWidth - spaceColumn) / 2
            binding.rvLeftShowCase.paddingRight(spaceColumn / 2)
            binding.rvRightShowCase.paddingLeft(spaceColumn / 2)
        }

        //无数据的一侧隐藏
        if (upList.isNullOrEmpty()) {
            // When one side is empty, it is hidden and the other side keeps the full width
            // computed above.
            binding.rvLeftShowCase.visibility = View.GONE
        } else {
            binding.rvLeftShowCase.visibility = View.VISIBLE
        }
        if (downList.isNullOrEmpty()) {
            binding.rvRightShowCase.visibility = View.GONE
        } else {
            binding.rvRightShowCase.visibility = View.VISIBLE
        }

        //设置左右padding
        binding.clRoot.setPadding(paddingHorizontal, paddingTop, paddingHorizontal, 0)

        //初始化的adapter
        val upAdapter = XThemeShowcaseVerticalAdapter(mLifecycleOwner, listener, spaceRow, itemWidth)
        // New adapters are created on every bind, each given itemWidth so its items share one
        // width.
        val downAdapter = XThemeShowcaseVerticalAdapter(mLifecycleOwner, listener, spaceRow, itemWidth)
        binding.rvLeftShowCase.adapter = upAdapter
        binding.rvRightShowCase.adapter = downAdapter
        // Nested scrolling is turned off on both column lists.
        binding.rvLeftShowCase.isNestedScrollingEnabled = false
        binding.rvRightShowCase.isNestedScrollingEnabled = false
        //显示的数据
        upAdapter.setList(upList ?: mutableListOf())
        // A null list becomes an empty list, so the adapter is always given a list to show.
        downAdapter.setList(downList ?: mutableListOf())
    }
}

/*
 *
 * ****************************************************************
 * <p>
 * Description:
 * 商品橱窗模块数据绑定
 *
 *
 */
/**
 * 商品橱窗动态视图创建
 * [context]
 * [mLifecycleOwner]
 * [list]：模块数据
 * [listener]：模块事件回调
 * [spaceColumn]：元素间距
 * [paddingHorizontal]：布局水平padding
 * [block]:返回动态创建视图的总宽度
 */
fun addScrollItemView(
    context: Context,
    mLifecycleOwner: LifecycleOwner,
    list: List<XThemeModuleBean>?,
    listener: ModuleListener,
    spaceColumn: Int = 9.dpToPx(),
    paddingHorizontal: Int = 10.dpToPx(),
    block: (Int, LinearLayoutCompat) -> Unit
){
    // Each call builds one horizontal row holding every item of the list. It does not wrap or
    // page.
    val layout = LinearLayoutCompat(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }
    var itemWidth: Int
    var totalWidth = 0
    // A null or empty list adds no children, and block is still called with a total width of 0.
    list?.forEachIndexed { index, item ->
        val itemView = LayoutInflater.from(context).inflate(
            R.layout.xtheme_component_showcase_item, null,
            false
        )
        // The width returned by convertModuleView becomes both the item's layout width and its
        // share of the row total.
        itemWidth = convertModuleView(
            mLifecycleOwner,
            itemView,
            index,
            item,
            list.size,
            listener,
            spaceColumn = spaceColumn,
            paddingHorizontal = paddingHorizontal
        )
        totalWidth+=itemWidth
        "itemWidth = $itemWidth".debugLog("addScrollItemView")
        itemView.layoutWidth(itemWidth)
        layout.addView(itemView)
    }
    "totalWidth = $totalWidth".debugLog("addScrollItemView")
    // The row is set to the summed width, so it can be wider than the screen inside a horizontal
    // scroll view.
    layout.layoutWidth(totalWidth)
    // block receives the width and the row. The caller decides where the row goes and how it is
    // padded.
    block(totalWidth, layout)
}
/**
 * 商品橱窗banner模块数据初始化
 * [mLifecycleOwner]
 * [context]
 * [firstList]：第一行模块数据
 * [secondList]：第二行模块数据
 * [listener]：模块事件回调
 * [spaceRowHeight]：行距
 * [spaceColumnWidth]：列距
 * [paddingHorizontal]：布局水平padding
 * [bannerView]：BannerViewPager实例
 * [bannerIndicator]：IndicatorView实例
 */
fun initBannerItemView(
    mLifecycleOwner: LifecycleOwner,
    context: Context,
    firstList: List<XThemeModuleBean>?,
    secondList: List<XThemeModuleBean>?,
    listener: ModuleListener,
    spaceRowHeight: Int = 9.dpToPx(),
    spaceColumnWidth: Int = 9.dpToPx(),
    paddingHorizontal: Int = 10.dpToPx(),
    bannerView: BannerViewPager<*>,
    bannerIndicator: IndicatorView,
) {
    // Null lists count as size 0. The two indexes track the next unplaced item in each row across
    // all pages.
    val firstSize = firstList?.size ?: 0
    val secondSize = secondList?.size ?: 0
    var itemIndex1 = 0
    var itemIndex2 = 0
    val screenWidth = context.screenWidth()
    //不同分辨率屏幕图片大小适配
    val scale = (screenWidth - paddingHorizontal * 2) / (375f - paddingHorizontal.pxToDp() * 2)
    // This converts both gaps to design units and rescales them. Continuing the example, if 27px
    // converts to 9, then 9 × 2.873 ≈ 25.86, which truncates to 25.
    val spaceRow = (spaceRowHeight.pxToDp() * scale).toInt()
    val spaceColumn = (spaceColumnWidth.pxToDp() * scale).toInt()
    // The banner height starts with one spaceColumn gap when there is a second row. It is never
    // reset inside the page loop.
    var layoutHeight = if (secondSize > 0) spaceColumn else 0
    "screenWidth=$screenWidth".debugLog("addBannerItemView")
    val itemViewList = arrayListOf<XThemeBannerViewBean>()
    //Banner item布局
    while (itemIndex1 < firstSize || itemIndex2 < secondSize) {
        val layout1 = LinearLayoutCompat(context).apply {
            clipChildren = false
            clipToPadding = false
            orientation = LinearLayout.HORIZONTAL
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val layout2 = LinearLayoutCompat(context).apply {
            layout1.clipChildren = false
            layout1.clipToPadding = false
            orientation = LinearLayout.HORIZONTAL
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // A top gap goes on the second row only when both rows have data.
        if (firstSize > 0 && secondSize > 0){
            layout2.paddingTop(spaceRow)
        }else{
            layout2.paddingTop(0)
        }
        val bannerViewBean = XThemeBannerViewBean()
        var totalItemWidth1 = 0
        //添加第一行
        while (itemIndex1 < firstSize) {
            val item = firstList?.get(itemIndex1)
            // Height is added only for the first item of each row, at its second decoded value ×
            // scale / 3. For example, 300 × 2.873 / 3 ≈ 287. A decoded value of -1, or a first
            // value of 0, returns from the whole function before the banner is configured.
            layoutHeight += if (itemIndex1 == 0) {
                val imageSize = item?.imageUrl.decodeArray()
                if (imageSize[0] == -1 || imageSize[1] == -1 || imageSize[0] == 0) return
                (imageSize[1] * scale / 3f).toInt()
            } else 0
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.xtheme_component_showcase_item, null,
                false
            )
            val itemWidth = convertModuleView(
                mLifecycleOwner,
                itemView,
                itemIndex1,
                item!!,
                firstSize,
                listener,
                spaceColumn = spaceColumn,
                paddingHorizontal = paddingHorizontal
            )
            "totalItemWidth1=$totalItemWidth1, itemWidth1 = $itemWidth,itemIndex1 = $itemIndex1".debugLog(
                "addBannerItemView"
            )
            // Items are added while the row total stays within the screen width plus 2px. For
            // example, on a 1080px screen, widths 360, 360 and 361 sum to 1081, which is at most
            // 1082, so all three fit.
            if (totalItemWidth1 + itemWidth <= screenWidth + 2) {
                layout1.addView(itemView)
                itemIndex1++
                bannerViewBean.list1.add(item)
                totalItemWidth1 += itemWidth
            } else {
                // Breaking leaves itemIndex1 on the first item that did not fit, and that item
                // starts the next page's first row.
                break
            }
        }
        "addView1 totalItemWidth1=$totalItemWidth1, itemIndex1 = $itemIndex1".debugLog(
            "addBannerItemView"
        )
        var totalItemWidth2 = 0
        //添加第二行
        while (itemIndex2 < secondSize) {
            val item = secondList?.get(itemIndex2)
            layoutHeight += if (itemIndex2 == 0) {
                val imageSize = item?.imageUrl.decodeArray()
                if (imageSize[0] == -1 || imageSize[1] == -1 || imageSize[0] == 0) return
                (imageSize[1] * scale / 3f).toInt()
            } else 0
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.xtheme_component_showcase_item, null,
                false
            )
            val itemWidth = convertModuleView(
                mLifecycleOwner,
                itemView,
                itemIndex2,
                item!!,
                secondSize,
                listener,
                spaceColumn = spaceColumn,
                paddingHorizontal = paddingHorizontal
            )
            "totalItemWidth2=$totalItemWidth2, itemWidth2 = $itemWidth,itemIndex2 = $itemIndex2".debugLog(
                "addBannerItemView"
            )
            // The second row uses the same 2px-tolerant fit test, independently of the first row.
            if (totalItemWidth2 + itemWidth <= screenWidth + 2) {
                layout2.addView(itemView)
                itemIndex2++
                bannerViewBean.list2.add(item)
                totalItemWidth2 += itemWidth
            } else {
                // The item that did not fit here starts the second row of the next page.
                break
            }
        }
        "addView2 totalItemWidth2=$totalItemWidth2, itemIndex2 = $itemIndex2".debugLog(
            "addBannerItemView"
        )
        //合并两行
        val viewLayout = LinearLayoutCompat(context).apply {
            layout1.clipChildren = false
            layout1.clipToPadding = false
            orientation = LinearLayout.VERTICAL
            // Each page fills the parent's width (-1) and uses the height accumulated so far.
            // Because the first items of both rows are placed on the first page, every page
            // receives the same final height.
            layoutParams = ViewGroup.MarginLayoutParams(-1, layoutHeight)
            addView(layout1)
            addView(layout2)
        }
        // Each page bean holds its combined view and the items placed in each row.
        bannerViewBean.itemView = viewLayout
        itemViewList.add(bannerViewBean)
    }
    "bannerHeight = ${layoutHeight}, itemViewList=${itemViewList.size}".debugLog("addBannerItemView")
    (bannerView as? BannerViewPager<XThemeBannerViewBean>)?.let {
        it.disallowParentInterceptDownEvent(true)
        // The offscreen limit is at least 2 and otherwise equals the page count, so every page can
        // stay created.
        it.setOffScreenPageLimit(itemViewList.size.coerceAtLeast(2))
        // The banner takes the computed content height instead of measuring its pages.
        it.layoutHeight(layoutHeight)
        "bannerHeight=$layoutHeight".debugLog("addBannerItemView")
        // Together these settings give manual paging only: no autoplay, no looping, no page margin
        // and no reveal of neighbouring pages.
        it.setAutoPlay(false)
        it.setInterval(0)
        it.setCanLoop(false)
        it.setPageStyle(0)
        it.setPageMargin(0)
        it.setRevealWidth(0)
        it.setIndicatorView(bannerIndicator)
        it.setIndicatorStyle(0)
        it.setIndicatorSliderWidth(4.dpToPx())
        it.setIndicatorSliderGap(2.dpToPx())
        // This registers the banner with the lifecycle. convert removes that registration before
        // replacing the view.
        it.setLifecycleRegistry(mLifecycleOwner.lifecycle)
        // The indicator is shown only when there is more than one page.
        val showState = if (itemViewList.size > 1) View.VISIBLE else View.GONE
        it.setIndicatorVisibility(showState)
        bannerIndicator.visibility = showState
        //adapter
        it.setAdapter(XThemeBannerViewAdapter())
        //values
        it.create(itemViewList)
    }
}
/**
 * 商品橱窗滑动模块数据初始化
 * [context]
 * [mLifecycleOwner]
 * [firstList]：第一行模块数据
 * [secondList]：第二行模块数据
 * [listener]：模块事件回调
 * [spaceRowHeight]：行距
 * [spaceColumnWidth]：列距
 * [paddingHorizontal]：布局水平padding
 * [scrollContainer]：滑动内容容器
 * [horizonScrollView]：横向滑动区域
 * [horizonScrollBar]：横向滑动指示器
 */
fun initScrollItemView(
    context: Context,
    mLifecycleOwner: LifecycleOwner,
    firstList: List<XThemeModuleBean>?,
    secondList: List<XThemeModuleBean>?,
    listener: ModuleListener,
    spaceRowHeight: Int = 9.dpToPx(),
    spaceColumnWidth: Int = 9.dpToPx(),
    paddingHorizontal: Int = 10.dpToPx(),
    scrollContainer: LinearLayoutCompat,
    horizonScrollView: HorizontalScrollView,
    horizonScrollBar: HorizontalScrollBar
) {
    // These hold each row's total width, captured in the callbacks below.
    var scrollWidth1 = 0
    var scrollWidth2 = 0
    // scale, spaceRow and spaceColumn are derived exactly as in initBannerItemView, so both modes
    // use the same spacing.
    val screenWidth = context.screenWidth()
    //不同分辨率屏幕图片大小适配
    val scale = (screenWidth - paddingHorizontal * 2) / (375f - paddingHorizontal.pxToDp() * 2)
    val spaceRow = (spaceRowHeight.pxToDp() * scale).toInt()
    val spaceColumn = (spaceColumnWidth.pxToDp() * scale).toInt()
    // The container is reused across binds, so old rows are cleared before new ones are added.
    scrollContainer.removeAllViews()
    //添加第一行
    addScrollItemView(
        context,
        mLifecycleOwner,
        firstList,
        listener,
        spaceColumn = spaceColumn,
        paddingHorizontal = paddingHorizontal
    ){ width, layout ->
        scrollWidth1 = width
        // The first row is always added, even with width 0, so the container has at least one
        // child before the second callback runs.
        scrollContainer.addView(layout)
    }
    //添加第二行
    addScrollItemView(
        context,
        mLifecycleOwner,
        secondList,
        listener,
        spaceColumn = spaceColumn,
        paddingHorizontal = paddingHorizontal
    ){ width, layout ->
        if (scrollContainer.childCount > 0 && width > 0){
            // Since the first row is always present, the top gap depends only on the second row
            // having a non-zero width.
            layout.paddingTop(spaceRow)
        }else{
            layout.paddingTop(0)
        }
        scrollWidth2 = width
        scrollContainer.addView(layout)
    }
    val unitSize = spaceColumn
    // The scroll extent is judged by the wider of the two rows.
    var scrollWidth = max(scrollWidth1, scrollWidth2)
    // The threshold allows one column gap of overflow. For example, with 1080 + 25 = 1105, rows up
    // to 1105 wide keep the bar hidden.
    val ssw = screenWidth + unitSize
    "scrollWidth = $scrollWidth,scrollWidth1 = $scrollWidth1, scrollWidth2=$scrollWidth2, screenWidth=$ssw".debugLog("initScrollItemView")
    if (scrollWidth > ssw) {
        horizonScrollBar.isVisible = true
        // The bar is attached to the scroll view only when it is shown.
        horizonScrollBar.attachScrollView(horizonScrollView)
    } else {
        horizonScrollBar.isVisible = false
    }
}
