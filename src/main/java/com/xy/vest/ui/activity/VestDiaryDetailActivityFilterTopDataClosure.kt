/*
 * Splits the diary entries into top-flagged and normal ones, each ordered newest createTime first,
 * and stores top-then-normal on the activity. It toggles views when the result is empty, calls
 * dataStoreListChange, and then passes the list to the adapter.
 */
package com.xy.vest.ui.activity

import android.view.View
import com.cyvozo.ext.withContextMain
import com.xy.vest.bean.VestDiaryDetailListBean
import kotlinx.coroutines.CoroutineScope

/**
 * 异步过滤排序置顶数据和普通数据
 */
class VestDiaryDetailActivityFilterTopDataClosure(
    private val diaryList: List<VestDiaryDetailListBean>?,
    private val activity: VestDiaryDetailActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null list returns before anything changes, so the activity's list and the adapter keep
        // their previous contents.
        if (diaryList == null) return
        // sortedBy then reversed gives descending createTime. Entries whose topFlag is neither "1"
        // nor "0" fall into neither list and are dropped.
        val filterTop = diaryList.filter { it.topFlag == "1" }.sortedBy { it.createTime }.reversed()
        val filterNormal = diaryList.filter { it.topFlag == "0" }.sortedBy { it.createTime }.reversed()
        val newDataList = ArrayList<VestDiaryDetailListBean>()
        newDataList.addAll(filterTop)
        newDataList.addAll(filterNormal)
        activity.mDiaryList = newDataList
        // newDataList is never null, so only emptiness matters here, for example from empty input
        // or from flags other than "1" or "0".
        if (activity.mDiaryList.isNullOrEmpty()) {
            activity.binding.apply {
                c.visibility = View.VISIBLE
                j.visibility = View.GONE
                e.visibility = View.GONE
                i.visibility = View.GONE
                l.text = activity.mDiaryTitle
            }
        }
        activity.dataStoreListChange()
        // Only the setList call runs inside withContextMain; the view changes above run in the
        // caller's context.
        withContextMain {
            activity.mAdapter?.setList(activity.mDiaryList)
        }
    }
}
