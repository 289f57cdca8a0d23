/*
 * Shows the saved memos in a list with two tabs, all memos and tagged memos, and lets the user
 * open, pin, unpin, delete or add memos. On resume, initData reads
 * VestDataStoreManager.vestMemoList, sorts pinned memos first, builds the tagged subset and hands
 * the current tab's list to the adapter. Pin and delete happen inside the adapter, which then
 * calls block. The fragment writes the rebuilt list back to the store before reloading, and saves
 * it again in onPause. Adding a memo is gated by the free-use counter memoReduceTime.
 */
package com.xy.vest.ui.tab

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestFragmentMemoBinding
import com.zalrotia.vest.databinding.VestItemMemoBinding
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.withParams
import com.cyvozo.util.ColorUtil
import com.xy.vest.base.VestBaseFragment
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.bean.VestMemoBean
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.manager.VestRouterManager
import com.xy.vest.ui.dialog.VestAdTipsDialog
import com.xy.vest.ui.dialog.VestCommonDialog
import com.xy.xframework.extensions.setSingleClick
import java.text.SimpleDateFormat
import kotlin.comparisons.compareBy

class VestMemoFragment : VestBaseFragment<VestFragmentMemoBinding, VestBaseViewModel>() {

    /**
     * Besides choosing the tab, this decides whether currentMemoList can take the adapter data as
     * the whole list.
     */
    private var selectTabIndex = 0                                                     // 选中的tab： 0是全部 1是标签

    private var memoAdapter: VestMemoAdapter? = null                                   // 备忘录列表数据适配器

    private var allList: MutableList<VestMemoBean>? = null                             // 全部备忘录数据

    private var tagList: MutableList<VestMemoBean>? = null                             // 标签备忘录数据

    override fun getLayoutId(): Int {
        return R.layout.vest_fragment_memo
    }

    override fun initView() {
        super.initView()

        memoAdapter = VestMemoAdapter(requireActivity() as AppCompatActivity, getPageCode()).apply {
            // The store is written before initData runs, because initData reads from the store.
            // Reversing the two would reload the old list and drop the change. The Int argument
            // from the adapter is ignored here.
            block = {
                // 备忘录有变动，置顶、取消置顶、删除等改变列表数据
                VestDataStoreManager.vestMemoList = currentMemoList()
                initData()
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = memoAdapter
        }

        binding.allTabText.setSingleClick { selectTab(0) }

        binding.tagTabText.setSingleClick { selectTab(1) }

        // 添加备忘录
        binding.addButton.setSingleClick {
            // With no free uses left, a dialog is shown instead of the editor. With one or more
            // left, the editor opens directly.
            if (VestDataStoreManager.memoReduceTime <= 0) {
                VestAdTipsDialog.newInstance(
                    5,
                    "过审包-功能解锁-开屏"
                ).setBtnBlock(
                    VestMemoFragmentInitViewClosure4x1(this@VestMemoFragment)
                ).showDialog(requireActivity() as AppCompatActivity)
            } else {
                goEditPage()
            }
        }

        binding.addHint.setSingleClick {
            // Passes the hint tap to the button, so the same free-use check applies.
            binding.addButton.performClick()
        }

    }

    override fun onPause() {
        super.onPause()
        // Keeps pin and delete changes made in this session when the page is left.
        VestDataStoreManager.vestMemoList = currentMemoList()
    }

    /**
     * On tab 1 the adapter holds only tagged memos, so the untagged ones from allList are
     * appended. For example, with allList [A tag 1, B tag 0, C tag 1] and the tag tab showing [A,
     * C], the result is [A, C, B].
     */
    private fun currentMemoList(): MutableList<VestMemoBean> {
        val shown = memoAdapter?.data ?: arrayListOf()
        if (selectTabIndex == 0) return shown
        return (shown + (allList?.filter { it.tag <= 0 } ?: emptyList())).toMutableList()
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the store, since the detail page may have changed it while this page was
        // hidden.
        initData()
        refreshFeeTime()
    }

    /**
     * 初始化全部备忘录和 标签备忘录列表。
     */
    private fun initData() {
        // Sorts by top in descending order through the negated key, so a memo with top 1 comes
        // before one with top 0. Memos with equal top are then ordered by the second comparator.
        allList = VestDataStoreManager.vestMemoList?.sortedWith(
            compareBy<VestMemoBean>({ -it.top }, VestMemoFragmentInitDataClosure2)
        )?.toMutableList()

        // Built from the sorted allList, so tagged memos keep the same relative order on both
        // tabs.
        tagList = allList?.filter { it.tag > 0 }?.toMutableList()
        // Re-applies the current tab so the adapter receives the newly built list.
        selectTab(selectTabIndex)
        // 空数据情况下显示空视图
        binding.clEmpty.visibility = if (allList.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * 刷新免费使用次数
     */
    fun refreshFeeTime() {
        binding.feeText.text = "免费使用次数：${VestDataStoreManager.memoReduceTime}"
    }

    /**
     * 选择 全部或 标签
     * 0 全部
     * 1 标签
     */
    private fun selectTab(index: Int) {
        // Both tabs are reset to the unselected look first, then only the chosen one is
        // highlighted.
        selectTabIndex = index
        binding.vAll.visibility = View.GONE
        binding.vTag.visibility = View.GONE
        binding.allTabText.setTextColor(ColorUtil.parseColor("#666666"))
        binding.tagTabText.setTextColor(ColorUtil.parseColor("#666666"))
        if (index == 0) {
            binding.vAll.visibility = View.VISIBLE
            binding.allTabText.setTextColor(ColorUtil.parseColor("#333333"))
            memoAdapter?.setList(allList)
        } else {
            binding.vTag.visibility = View.VISIBLE
            binding.tagTabText.setTextColor(ColorUtil.parseColor("#333333"))
            memoAdapter?.setList(tagList)
        }
    }

    override fun getPageCode(): String {
        return "vestMemoPage"
    }

    override fun getPageName(): String {
        return "过审包-备忘录"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    internal fun goEditPage() {
        VestRouterManager.navigation("/vest/VestMemoDetailActivity")
    }

    class VestMemoAdapter(var activity: AppCompatActivity, var pageCode: String) :
        XThemeBaseAdapter<VestMemoBean, VestItemMemoBinding>(R.layout.vest_item_memo) {

        // 删除、置顶取消置顶回调
        var block : ((Int) -> Unit)? = null           // 1置顶 2删除

        val format: SimpleDateFormat by lazy {
            SimpleDateFormat("yyyy-MM-dd HH : mm ")
        }

        override fun convert(holder: BaseDataBindingHolder<VestItemMemoBinding>, item: VestMemoBean) {
            holder.dataBinding?.apply {
                ivTop.visibility = if (item.top > 0) View.VISIBLE else View.GONE
                ivTag.visibility = if (item.tag > 0) View.VISIBLE else View.GONE
                titleText.text = item.title
                // The row's subtitle joins the formatted time and the memo content with two
                // spaces.
                timeText.text = format.format(item.time) + "  " + item.content
                topText.text = if (item.top > 0) "取消置顶" else "置顶"

                itemRootLayout.setSingleClick {
                    // The detail page receives the row's position as a string, not an id.
                    VestRouterManager.navigation("/vest/VestMemoDetailActivity".withParams("memoIndex", holder.layoutPosition.toString()))
                }

                deleteText.setSingleClick {
                    swipeMenuLayout.quickClose()
                    VestCommonDialog.newInstance()
                        .putString("title", "您确认要删除该备忘录吗？")
                        .putString("pageCode", pageCode)
                        .setBtnBlock { event ->
                            if (event == "right") {
                                // The memo is removed only when the dialog reports "right"; any
                                // other event leaves the list unchanged.
                                removeAt(holder.layoutPosition)
                                block?.invoke(2)
                            }
                        }.showDialog(activity)
                }

                topText.setSingleClick {
                    swipeMenuLayout.quickClose()
                    var isMove = false
                    // The memo is removed first and then re-inserted at its new place. Together,
                    // the two steps move it.
                    removeAt(holder.layoutPosition)
                    if (item.top != 0) {
                        // 取消置顶 放到第一个时间不晚于它的未置顶备忘录前
                        item.top = 0
                        // Scans from this row to the end and inserts before the first unpinned
                        // memo whose time is not later than this one. For example, with item time
                        // 50 and following rows [pinned P, U1 time 90, U2 time 40], P and U1 are
                        // skipped and the item lands just before U2.
                        for (index in holder.layoutPosition until itemCount) {
                            val temp = getItem(index)
                            if (temp.top == 0) {
                                if (temp.time <= item.time) {          // 时间比较，大于插入前，小于最后插入
                                    addData(index, item)
                                    isMove = true
                                    break
                                }
                            }
                        }
                        if (!isMove) {                                 // 最后插进
                            addData(item)
                        }
                    } else {
                        // A newly pinned memo goes to the top of the list.
                        item.top = 1
                        // 插入第一个
                        addData(0, item)
                    }
                    // Called after the list has been reordered, so the fragment saves this order
                    // and re-sorts it in initData.
                    block?.invoke(1)
                }
            }
        }
    }
}
