package com.zalrotia.hlvideo.ui.search

import android.view.View
import android.widget.TextView
import com.cyvozo.component.dialog.XThemeCommonDialog
import com.alibaba.fastjson.JSONObject
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.hlvideo.bean.DramaBean
import com.zalrotia.hlvideo.ui.drama.detail.DramaDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SearchJobsTest {

    @get:Rule
    val start = AppStart()

    private fun openSearch(): SearchActivity {
        AppStart.toMain()
        "/app/SearchActivity".navigation()
        AppStart.settle { ActivityManager.getCurrentActivity() is SearchActivity }
        return ActivityManager.getCurrentActivity() as SearchActivity
    }

    @Test
    fun aSearchByTitleShowsTheServersDramas() {
        val search = openSearch()
        search.binding.e.setText("长安")
        AppStart.click(search.binding.m) { search.mSearchResultAdapter.data.isNotEmpty() }
        assertEquals(listOf("长安月下"), search.mSearchResultAdapter.data.filterIsInstance<DramaBean>().map { it.title })
    }

    @Test
    fun theRecommendFeedShowsTheServersDramasAndATapOpensOne() {
        val search = openSearch()
        AppStart.settle { search.mSearchCommonAdapter.data.isNotEmpty() }
        val dramas = search.mSearchCommonAdapter.data.filterIsInstance<DramaBean>()
        assertEquals(start.server.data().getJSONArray("dramas").map { (it as JSONObject).getString("videoTitle") }.toSet(), dramas.map { it.title }.toSet())
        val first = AppStart.row(search.binding.i, search.mSearchCommonAdapter.data.indexOf(dramas[0]) + search.mSearchCommonAdapter.headerLayoutCount)
        AppStart.click(first) { ActivityManager.getCurrentActivity() is DramaDetailActivity }
        assertEquals(dramas[0].id.toString(), (ActivityManager.getCurrentActivity() as DramaDetailActivity).dramaId)
    }

    @Test
    fun anEmptyQueryIsRefusedWithATip() {
        val search = openSearch()
        AppStart.click(search.binding.m)
        assertEquals("搜索关键词不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(search.mSearchResultAdapter.data.isEmpty())
    }

    @Test
    fun theServersHotWordsAreShownAndATapSearchesOne() {
        start.server.data().getJSONArray("dramas").getJSONObject(1).put("videoTag", "长安")
        val search = openSearch()
        val words = { (0 until search.binding.f.childCount).map { (search.binding.f.getChildAt(it) as TextView).text.toString() } }
        AppStart.settle { words().isNotEmpty() }
        assertEquals(listOf("甜宠", "逆袭", "热血", "长安", "搞笑", "武侠", "复仇"), words())
        AppStart.click(search.binding.f.getChildAt(3)) { search.mSearchResultAdapter.data.isNotEmpty() }
        assertEquals(listOf("长安月下"), search.mSearchResultAdapter.data.filterIsInstance<DramaBean>().map { it.title })
        assertEquals("长安", search.binding.e.text.toString())
    }

    @Test
    fun searchesAreListedInTheHistoryUntilItIsCleared() {
        val search = openSearch()
        search.binding.e.setText("长安")
        AppStart.click(search.binding.m) { search.mSearchResultAdapter.data.isNotEmpty() }
        search.binding.e.setText("总裁")
        AppStart.click(search.binding.m) { DataStoreManager.historySearchList.size == 2 }
        assertEquals(listOf("总裁", "长安"), search.mMoreTextItem.map { it.text })
        assertEquals(View.VISIBLE, search.binding.d.visibility)
        AppStart.click(search.binding.s) { search.supportFragmentManager.fragments.any { it is XThemeCommonDialog } }
        AppStart.tap(search, "清空") { DataStoreManager.historySearchList.isEmpty() }
        assertEquals(View.GONE, search.binding.d.visibility)
    }

    @Test
    fun hotWordsPastThreeLinesAreCutAndTheSavedHistoryIsLeftAlone() {
        val many = (1..30).map { "热词$it" }
        start.server.data().getJSONArray("dramas").getJSONObject(0).put("videoTag", many.joinToString(","))
        AppStart.toMain()
        DataStoreManager.historySearchList = listOf("总裁")
        "/app/SearchActivity".navigation()
        AppStart.settle { ActivityManager.getCurrentActivity() is SearchActivity }
        val search = ActivityManager.getCurrentActivity() as SearchActivity
        AppStart.settle { search.binding.f.childCount > 0 }
        assertTrue("${search.binding.f.childCount} hot words shown", search.binding.f.childCount < many.size)
        assertEquals(listOf("总裁"), DataStoreManager.historySearchList)
    }
}
