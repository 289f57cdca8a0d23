/*
 * Shows either the recently watched history or the followed-dramas list in a HistoryItemAdapter,
 * chosen once from the "title" argument. Each onResume resets the view model to page 1 and
 * requests the matching list. The observer registered in initViewObservable then replaces the
 * adapter data for page 1 or appends it for later pages. The history branch also inserts a "更早"
 * label between today's entries and older ones. Both branches append a single footer string once
 * the view model reports there is no more data.
 */
package com.zalrotia.hlvideo.ui.his

import android.view.View
import com.zalrotia.common.base.MBBaseFragment
import com.zalrotia.common.databinding.FragmentHistoryListBinding
import com.zalrotia.common.util.TimeUtil
import com.zalrotia.freehappy.R
import com.xy.xframework.extensions.setSingleClick

class HistoryListFragment : MBBaseFragment<FragmentHistoryListBinding, HistoryViewModel>() {
    /**
     * A missing argument falls back to "最近观看", which selects the history branch. Any other title,
     * not just "我的追剧", selects the favorites branch.
     */
    private val title by lazy {
        arguments?.getString("title") ?: "最近观看"
    }
    override fun getLayoutId(): Int = R.layout.fragment_history_list

    val mHistoryItemAdapter by lazy {
        HistoryItemAdapter(this)
    }


    /**
     * Ignored unless the title is exactly "我的追剧". notifyDataSetChanged is needed because the
     * adapter reads editMode only while binding rows.
     */
    fun checkEditMode(edit : Boolean){
        if(title == "我的追剧"){
            mHistoryItemAdapter.apply {
                editMode = edit
                notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        super.initView()

        binding.rcv.apply {
            adapter = mHistoryItemAdapter
        }

        // The empty-state button finishes the whole host activity, not just this fragment.
        binding.btnEmpty.setSingleClick {
            requireActivity().finish()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        if (title == "最近观看") {
            viewModel.mHistoryBean.observe(this){ mHistoryBean ->
                if (mHistoryBean.pageNum == 1){
                    if(mHistoryBean.list.isNullOrEmpty()){
                        binding.clEmpty.visibility = View.VISIBLE
                        // Passing null clears the adapter, so no stale rows stay behind the empty
                        // view.
                        mHistoryItemAdapter.setList(null)
                    }else{
                        binding.clEmpty.visibility = View.GONE

                        val items = arrayListOf<Any>().apply {
                            mHistoryBean.list?.let { addAll(it) }
                        }
                        //插入“更早”分隔标签
                        val dateDayPareTime = TimeUtil.FORMAT_DAY.parse(TimeUtil.getDateDay(System.currentTimeMillis()))?.time ?: 0
                        // dateDayPareTime is the start of the current day, obtained by formatting
                        // now and parsing it back; a failed parse gives 0. This finds the last
                        // entry updated after that moment. With entries ordered newest first, five
                        // items whose last one from today is index 2 get "更早" inserted at index 3,
                        // ahead of the two older ones.
                        val laterThanNowDayIndex = mHistoryBean.list?.indexOfLast {
                            TimeUtil.getTime(it.updatedAt) > dateDayPareTime
                        } ?: -1

                        // No label is added when nothing is from today (-1) or when every entry is
                        // from today (the index is the last one). This keeps the label from ever
                        // sitting at either end of the list.
                        if(laterThanNowDayIndex >= 0 && laterThanNowDayIndex < items.size - 1){
                            items.add(laterThanNowDayIndex + 1,"更早")
                        }
                        mHistoryItemAdapter.setList(items)
                    }
                }else{
                    // Later pages are appended as they come, with no day check, so the "更早" label
                    // is placed only from the first page.
                    mHistoryBean.list?.let { mHistoryItemAdapter.addData(it) }
                }
                // The indexOf check stops a second footer from being added when the observer fires
                // again after the last page.
                if (viewModel.noMoreListData){
                    if (mHistoryItemAdapter.data.indexOf("我也是有底线的...") == -1){
                        mHistoryItemAdapter.addData("我也是有底线的...")
                    }
                }
            }
        } else {
            viewModel.mFavoriteBean.observe(this){ mFavoriteBean ->
                if (mFavoriteBean.pageNum == 1){
                    // This branch also hides the host HistoryActivity's lyEdit bar when the list
                    // is empty and shows it otherwise. The as? cast makes this do nothing under
                    // any other host.
                    if(mFavoriteBean.list.isNullOrEmpty()){
                        binding.clEmpty.visibility = View.VISIBLE
                        mHistoryItemAdapter.setList(null)
                        (activity as? HistoryActivity)?.binding?.lyEdit?.visibility = View.GONE
                    }else{
                        (activity as? HistoryActivity)?.binding?.lyEdit?.visibility = View.VISIBLE
                        binding.clEmpty.visibility = View.GONE
                        mHistoryItemAdapter.setList(mFavoriteBean.list)
                    }
                }else{
                    mFavoriteBean.list?.let { mHistoryItemAdapter.addData(it) }
                }
                if (viewModel.noMoreListData){
                    if (mHistoryItemAdapter.data.indexOf("我也是有底线的...") == -1){
                        mHistoryItemAdapter.addData("我也是有底线的...")
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()

        if (title == "最近观看") {
            // Resetting the page and noMoreListData before the request makes the observer treat
            // the response as page 1 and replace the list. Returning to the screen therefore
            // reloads the list from the start.
            viewModel.mPageNum = 1
            viewModel.noMoreListData = false
            viewModel.getDramaHistoryList()
        } else {
            viewModel.mPageNum = 1
            viewModel.noMoreListData = false
            viewModel.favoriteList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
