/*
 * Shows a dialog anchored to the bottom of the screen that lists a drama's episodes in a
 * three-column grid, split into tabs of 30 episodes each, and reports the picked episode through a
 * callback. A caller creates it with newInstance, which stores the DramaBean and the playing index
 * in the arguments, and can chain setItemClickBlock. initView reads the arguments and builds
 * mDramaIndexList with 1-based indexes. It then runs initAdapter before initData, because initData
 * fills the adapters that initAdapter creates. Tab clicks swap the grid to a sublist of
 * mDramaIndexList and request a scroll, an episode click invokes mItemClickBlock and dismisses,
 * and dismissal clears the shared lists.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrotia.common.MyApplication
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.databinding.DialogAllShortDramasListBinding
import com.zalrotia.common.databinding.HaoluItemDramaIndexBinding
import com.zalrotia.common.databinding.HaoluItemDramaIndexTabBinding
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.DramaBean
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.loadImageRound
import com.xy.xframework.extensions.setSingleClick

/**
 * 选集 buttomDialog
 */

class SelectDramasDialog : MBBaseDialog<DialogAllShortDramasListBinding>() {

    companion object {
        /**
         * initView reads the arguments back under these same keys. A null dramaBean makes it
         * dismiss the dialog at once. currentIndex is the 1-based position matched against
         * DramaIndexBean.index, not the episode number.
         */
        fun newInstance(dramaBean: DramaBean?, currentIndex: Int): SelectDramasDialog {
            val frag = SelectDramasDialog()
            frag.arguments = Bundle().apply {
                putParcelable("dramaBean", dramaBean)
                putInt("currentIndex", currentIndex)
            }
            return frag
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_all_short_dramas_list
    override fun getAnimation(): Int = R.style.popAnimation
    override fun getGravity(): Int = Gravity.BOTTOM
    override fun initListener() {

        // Closing goes through the overridden dismissAllowingStateLoss, so the lists are cleared
        // as well.
        binding.b.setSingleClick{
            dismissAllowingStateLoss()
        }
    }

    private var mDramaBean: DramaBean? = null
    /**
     * Holds the full episode list in episodeNumList order. Tab clicks pass subList views of it to
     * the grid adapter.
     */
    var mDramaIndexList = mutableListOf<DramaIndexBean>()//短剧剧集列表
    private var mDramaTabList = mutableListOf<DramasTabBean>()//tab 列表
    var mIndexAdapter: BaseQuickAdapter<DramaIndexBean, BaseViewHolder>? =
        null//剧集 adapter （mItemClickBlock）回调回去
    /**
     * Both stay -1 until initData computes them and are reset to -1 on initView and on dismissal.
     * When there are more than 30 episodes, mQuotient ends up as the number of tabs.
     */
    private var mQuotient: Int = -1            //每 30 条的商
    private var mRemainder: Int = -1           //每 30 条的余数
    var mTabAdapter: BaseQuickAdapter<DramasTabBean, BaseViewHolder>? = null//tab adapter
    /**
     * Holds the 1-based DramasTabBean.index of the highlighted tab. The first tab built always has
     * index 1.
     */
    var mTabSelectedIndex = 1//默认选中第一个条目
    var mItemClickBlock: ((currentIndex: Int) -> Unit)? = null//item 剧集点击回调
    /**
     * 1-based index of the episode playing now, read from the arguments with 1 as fallback. The
     * grid highlights the item whose index equals it.
     */
    var currentIndex = 1


    private fun initAdapter() {
        binding.rvDramaIndex.layoutManager =
            GridLayoutManager(MyApplication.instance, 3)
        mIndexAdapter =
            object : BaseQuickAdapter<DramaIndexBean, BaseViewHolder>(R.layout.haolu_item_drama_index) {
                override fun convert(holder: BaseViewHolder, item: DramaIndexBean) {
                    // Every view state is reset first because RecyclerView reuses holders, so
                    // flags set for one episode would otherwise carry over to another.
                    DataBindingUtil.bind<HaoluItemDramaIndexBinding>(holder.itemView)?.apply {

                        this.g.text = "第${item.episodeNumber}集"

                        // Every cell uses the drama's cover image, rounded by 4 dp.
                        b.loadImageRound(mDramaBean?.coverImage,4.dpToPx())

                        // 确保动画被完全重置
                        f?.apply {
                            stop()                    // 先停止当前状态
                            visibility = View.GONE    // 隐藏
                            h?.visibility = View.GONE
                        }

                        // e starts out with the lock image and hidden. The branches below set its
                        // final image and visibility.
                        e?.apply {
                            setImageResource(R.drawable.haolu_drama_index_lock)
                            visibility = View.GONE
                        }

                        // 重置其他背景
                        c.visibility = View.GONE
                        d.visibility = View.GONE


                        // The == true check treats a null mDramaBean as not free-unlocked. A
                        // missing adFreeStartEpisode becomes Integer.MAX_VALUE below, so the free
                        // image never shows in that case. Example with freeSet 10 and
                        // adFreeStartEpisode 20, for episodes where isFreeUnlock returns true:
                        // episode 5 hides e, episode 15 shows the unlock image, and episode 25
                        // shows drama_index_free.
                        if (mDramaBean?.isFreeUnlock(item.index) == true) {//免费解锁剧集

                            //是免费解锁集数 添加背景
                            c.visibility = View.VISIBLE
                            d.visibility = View.GONE

                            //右上角 免费标识
                            if (item.index <= mDramaBean?.freeSet ?: 0) {
                                //低于免费集数
                                if ((mDramaBean?.adFreeStartEpisode
                                        ?: Integer.MAX_VALUE) <= item.index
                                ) {
                                    e.setImageResource(R.drawable.drama_index_free)
                                    e.visibility = View.VISIBLE
                                } else {
                                    //剧集元数据中，解锁开始集 > 当前集 且 低于免费解锁集数   不显示"免费"标识或"解锁"图标
                                    e.visibility = View.GONE
                                }
                            } else {
                                //高于免费解锁集数 需要判断解锁的还是未解锁的

                                //如果 广告免费开始集 <= 当前集
                                if ((mDramaBean?.adFreeStartEpisode
                                        ?: Integer.MAX_VALUE) <= item.index
                                ) {
                                    //广告免费
                                    e.setImageResource(R.drawable.drama_index_free)
                                } else {
                                    e.setImageResource(R.drawable.haolu_drama_index_unlock)
                                }
                                e.visibility = View.VISIBLE
                            }




                            // Only the current episode swaps c for d and shows f and h, calling
                            // play() on f. Every other cell keeps f and h hidden.
                            if (item.index == currentIndex) {
                                c.visibility = View.GONE
                                d.visibility = View.VISIBLE
                                f?.apply {
                                    visibility = View.VISIBLE
                                    play()
                                    h?.visibility = View.VISIBLE
                                }
                            } else {
                                f?.visibility = View.GONE
                                h?.visibility = View.GONE
                            }
                        } else {
                            //下方没有背景，右上角显示锁
                            c.visibility = View.GONE

                            //广告免费集显示免费标识，其余显示锁
                            if ((mDramaBean?.adFreeStartEpisode
                                    ?: Integer.MAX_VALUE) <= item.index
                            ) {
                                // Episodes that are not free-unlocked always show e and d. e gets
                                // the free image from adFreeStartEpisode on and the lock image
                                // before it. The current-episode handling above is never applied
                                // here.
                                e.setImageResource(R.drawable.drama_index_free)
                            } else {
                                e.setImageResource(R.drawable.haolu_drama_index_lock)
                            }
                            e.visibility = View.VISIBLE

                            d.visibility = View.VISIBLE
                            f?.apply {
                                visibility = View.GONE
                                h?.visibility = View.GONE
                            }
                        }


                        holder.itemView.setSingleClick {
                            // Passes the 1-based list index, not episodeNumber, and then closes
                            // the dialog.
                            mItemClickBlock?.invoke(item.index)
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }.apply {
                binding.rvDramaIndex.adapter =this
            }

        //tab LayoutManager
        binding.rvDramaTab.layoutManager =
            LinearLayoutManager(MyApplication.instance, LinearLayoutManager.HORIZONTAL, false)
        mTabAdapter =
            object : BaseQuickAdapter<DramasTabBean, BaseViewHolder>(R.layout.haolu_item_drama_index_tab) {
                override fun convert(helper: BaseViewHolder, item: DramasTabBean) {
                    DataBindingUtil.bind<HaoluItemDramaIndexTabBinding>(helper.itemView)?.apply {
                        // The label shows the inclusive 1-based range, for example 31-60.
                        b.text = "${item.tabTitleLeft}-${item.tabTitleRight}"
                        if (item.index == mTabSelectedIndex) {
                            //标记的index 和选中的index相同时 设置成选中样式
                            b.setTextColor(Color.parseColor("#FFFF5127"))
                        } else {
                            b.setTextColor(Color.parseColor("#FF666666"))
                        }

                        helper.itemView.setSingleClick {
                            // 点击后 也需要修改选中index 且通知数据刷新
                            if (item.index != mTabSelectedIndex) {
                                // Example: tab 31-60 with index 2 gives subList(30, 60), the 30
                                // entries for episodes 31 to 60. It then requests a scroll with
                                // itemIndex 1, the tab's 0-based position.
                                mTabSelectedIndex = item.index
                                mIndexAdapter?.setList(
                                    mDramaIndexList.subList(
                                        item.tabTitleLeft - 1,
                                        item.tabTitleRight
                                    )
                                )
                                // This notifyDataSetChanged belongs to the tab adapter. It redraws
                                // every tab so that only the new mTabSelectedIndex gets the
                                // highlight colour.
                                notifyDataSetChanged()

                                // 使用协程滚动
                                scrollToCurrentPlaying(
                                    first = false,
                                    startIndex = item.tabTitleLeft - 1,
                                    endIndex = item.tabTitleRight,
                                    itemIndex = item.index - 1
                                )
                            }
                        }
                    }
                }

            }.apply {
                this@SelectDramasDialog.binding.rvDramaTab.adapter = this
            }
    }


    private fun initData() {

        // Any exception in this block is only printed, and the remaining steps are skipped. A
        // failure before setList can therefore leave the tab row empty.
        try {
            binding.h.text = mDramaBean?.title
            binding. i.text = String.format("共%d集", mDramaBean?.total)
            // A status of 0 shows as finished, and any other value, or null, shows as ongoing.
            binding. g.text = if (mDramaBean?.status == 0) "已完结" else "未完结"

            TrackUtil.dramaChoosePopDialogShow(
                mDramaBean?.id.toString(),
                mDramaBean?.title,
                currentIndex.toString(),
                mDramaBean?.sourceType
            )

            // Example: 75 episodes give quotient 2 and remainder 15, so the remainder bumps it to
            // three tabs: 1-30, 31-60 and 61-75. 60 episodes give two tabs: 1-30 and 31-60.
            mQuotient = mDramaIndexList.size / 30
            mRemainder = mDramaIndexList.size % 30
            //剧集总数 不超过30条 - 只有一个 tab
            if (mDramaIndexList.size <= 30) {
                // With 30 or fewer episodes, the whole list goes to the grid under a single tab
                // from 1 to size. mDramaTabList is replaced by a new list rather than filled.
                mIndexAdapter?.setList(mDramaIndexList)
                mDramaTabList.clear()
                mDramaTabList = mutableListOf(DramasTabBean().apply {
                    tabTitleLeft = 1
                    tabTitleRight = mDramaIndexList.size
                    index = 1
                })
            } else {

                // The grid starts on the first 30 episodes, matching the first tab.
                mIndexAdapter?.setList(mDramaIndexList.subList(0, 30))
                if (mQuotient > 0) {
                    //情况2 总数 >30 一定有商 情况1 能整除
                    if (mRemainder > 0) {
                        //情况3 剧集 总数 / 30 且 有余数 所以商需要+1
                        mQuotient += 1
                    }
                    //无论情况1 情况3，都需要添加 mQuotient 个从1开始 的tab  其中包含了余数
                    mDramaTabList.clear()
                    // 将不是商的那部分丢到最后体现 从0 - mQuotient
                    for (i in 0 until mQuotient) {
                        if (i == 0) {
                            //第一个 固定就是起始30
                            //第一个 必定是 1-30
                            mDramaTabList.add(index = 0, DramasTabBean().apply {
                                tabTitleLeft = 1
                                tabTitleRight = 30
                                index = 1
                            })
                        } else {
                            // The tab whose upper bound reaches the list size takes the size as
                            // its right edge, so the last tab can hold fewer than 30 episodes.
                            if ((i + 1) * 30 >= mDramaIndexList.size) {
                                //(i + 1) * 30 不小于总数 取剩余部分
                                // 最后一个 tab 右边界用剧集总数
                                mDramaTabList.add(index = i, DramasTabBean().apply {
                                    tabTitleLeft = i * 30 + 1
                                    tabTitleRight = mDramaIndexList.size
                                    index = i + 1
                                })
                            } else {
                                mDramaTabList.add(index = i, DramasTabBean().apply {
                                    tabTitleLeft = i * 30 + 1
                                    tabTitleRight = (i + 1) * 30
                                    index = i + 1
                                })
                            }
                        }
                    }
                }
            }
            // The tabs are published first. The initial scroll then covers the whole list with
            // itemIndex 0 and first left at its default of true.
            mTabAdapter?.setList(mDramaTabList)
            //有多少条数据 range 就是多长 第一个tab 必定是
            scrollToCurrentPlaying(
                startIndex = 0,
                endIndex = mDramaIndexList.size,
                itemIndex = 0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }



    /**
     * @param first Boolean true 表示进来默认跳转一次 false 表示 改变tab 之后的跳转
     */
    fun scrollToCurrentPlaying(first: Boolean = true, startIndex: Int, endIndex: Int, itemIndex: Int) {
        // The scroll work is handed to SelectDramasDialogScrollToCurrentPlayingClosure. It runs as
        // a coroutine in the dialog's lifecycleScope, so it is cancelled when that lifecycle is
        // destroyed.
        lifecycleScope.launchCatch(
            block = SelectDramasDialogScrollToCurrentPlayingClosure(
                first,
                this,
                startIndex,
                endIndex,
                itemIndex
            )
        )
    }

    override fun dismissAllowingStateLoss() {
        // super runs first. The lists and the -1 sentinels are then reset so that a later initView
        // rebuilds from empty.
        super.dismissAllowingStateLoss()

        // 清除集合数据
        mDramaIndexList.clear()
        mDramaTabList.clear()
        // 重置基本类型变量
        mQuotient = -1
        mRemainder = -1

    }

    override fun initView() {
        super.initView()

        // 清除旧数据
        mDramaIndexList.clear()
        // The lists are cleared before rebuilding because episodes are inserted with add(index,
        // …). Stale entries would otherwise be pushed behind the new ones and shown as extra
        // episodes.
        mDramaTabList.clear()
        // 重置基本类型变量
        mQuotient = -1
        mRemainder = -1

        mDramaBean = arguments?.getParcelable("dramaBean")
        currentIndex = arguments?.getInt("currentIndex",1)?:1

        mDramaBean?.let {
            // Each DramaIndexBean gets its 1-based position as index and the raw episodeNumList
            // value as episodeNumber. The index drives the tab ranges, the highlighting and the
            // click callback.
            for ((index, episodeNum) in it.episodeNumList.withIndex()) {
                mDramaIndexList.add(index, DramaIndexBean().apply {
                    episodeNumber = episodeNum
                    this.index = index + 1
                })
            }

            initAdapter()
            initData()
        } ?: run {
            // Without a DramaBean nothing is built, and the dialog closes at once.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns the dialog so the call can be chained after newInstance.
     */
    fun setItemClickBlock(block: (currentIndex: Int) -> Unit): SelectDramasDialog {
        this.mItemClickBlock = block
        return this
    }

    /**
     * Tab Bean
     *
     */
    class DramasTabBean{
        /**
         * index is the 1-based tab position compared with mTabSelectedIndex. tabTitleLeft and
         * tabTitleRight are inclusive 1-based episode bounds, used as subList(tabTitleLeft - 1,
         * tabTitleRight).
         */
        var index =0
        var tabTitleLeft=0
        var tabTitleRight=0
    }

    /**
     * 剧集展示页
     */
    class DramaIndexBean {
        var index = 0//集数index 方便计算
        var episodeNumber = 0
    }

}
