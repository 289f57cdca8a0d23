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

/**
 *  商品橱窗Card组件
 */
class XThemeShowcaseBinder<T : XThemeShowcaseBean>(
    var mLifecycleOwner: LifecycleOwner,
    val listener: ModuleListener,
    var spaceRow: Int = 9.dpToPx(),
    var spaceColumn: Int = 9.dpToPx(),
    var paddingHorizontal: Int = 10.dpToPx(),
    var paddingTop: Int = 10.dpToPx()
)  : BaseItemBinder<T, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val container = FrameLayout(context)
        container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(container)
    }

    override fun convert(holder: BaseViewHolder, data: T) {
        val totalList = data.totalList
        if (totalList.isNullOrEmpty()) return

        when (data.layout) {
            "snsShowcaseOneRow", //一行商品
            "snsShowcaseTowRow"//两行商品
            -> {
                val bindingHorizontal = XthemeComponentShowcaseBinderHorizontalBinding.inflate(
                    LayoutInflater.from(context)
                )
                convertHorizontal(holder.layoutPosition, data, bindingHorizontal)
                holder.itemView.let {
                    if (it is ViewGroup) {
                        it.removeAllViews()
                        it.addView(bindingHorizontal.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    }
                }
            }
            else -> {//左右排列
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

        if (data.resourceShowType == "2") {  //滚动展示
            //隐藏滚动
            binding.viewScroll.visibility = View.GONE
            //显示banner
            binding.viewBanner.visibility = View.VISIBLE
            initBannerItemView(mLifecycleOwner, context, upList, downList, listener, spaceRow, spaceColumn, paddingHorizontal, binding.banner, binding.bannerIndicator)
        } else {
            //显示滚动
            binding.viewScroll.visibility = View.VISIBLE
            //隐藏banner
            binding.viewBanner.visibility = View.GONE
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

        if (!upList.isNullOrEmpty() && !downList.isNullOrEmpty()) {
            itemWidth = (itemWidth - spaceColumn) / 2
            binding.rvLeftShowCase.paddingRight(spaceColumn / 2)
            binding.rvRightShowCase.paddingLeft(spaceColumn / 2)
        }

        //无数据的一侧隐藏
        if (upList.isNullOrEmpty()) {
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
        val downAdapter = XThemeShowcaseVerticalAdapter(mLifecycleOwner, listener, spaceRow, itemWidth)
        binding.rvLeftShowCase.adapter = upAdapter
        binding.rvRightShowCase.adapter = downAdapter
        binding.rvLeftShowCase.isNestedScrollingEnabled = false
        binding.rvRightShowCase.isNestedScrollingEnabled = false
        //显示的数据
        upAdapter.setList(upList ?: mutableListOf())
        downAdapter.setList(downList ?: mutableListOf())
    }
}
