package com.xy.vest.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.ui.activity.VestArticleDetailActivity
import com.xy.vest.ui.activity.VestPosterDetailActivity
import com.xy.vest.ui.activity.VestPosterListActivity
import com.xy.vest.ui.tab.VestArticleFragment
import com.xy.vest.ui.tab.VestAtlasInfoFragment
import com.xy.vest.ui.tab.VestPosterFragment
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.vest.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast

/** The review-mode image-text tabs the server may give: articles, atlas, posters, each from the server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class VestImageTextTabsTest {

    @get:Rule
    val start = AppStart()

    /** The server's image texts of a type: [field] of each. */
    private fun server(type: String, field: String) = start.server.data().getJSONArray("imageTexts")
        .map { it as JSONObject }.filter { it.getString("type") == type }.map { it.getString(field) }

    /** The texts of [id] a person sees scrolling [list] through, once there are [count] of them. */
    private fun shown(list: RecyclerView, id: Int, count: Int): List<String> {
        var seen = emptyList<String>()
        AppStart.settle { AppStart.scrolledThrough(list, id).also { seen = it }.size == count }
        return seen
    }

    private fun clickable(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }

    @Test
    fun articlesOfBothListsAndOneOpened() {
        val tab = VestStart.toolTab<VestArticleFragment>(start, "dramaInfo").tab
        val hot = server("1", "title")
        assertEquals(hot, shown(tab.binding.rvHot, R.id.articleTitle, hot.size))

        VestStart.aSecondPasses()
        AppStart.click(tab.binding.tvTabVideo) { tab.binding.rvShortVideo.isShown }
        val video = server("2", "title")
        assertEquals(video, shown(tab.binding.rvShortVideo, R.id.articleTitle, video.size))
        VestStart.aSecondPasses()
        AppStart.click(clickable(AppStart.row(tab.binding.rvShortVideo, R.id.articleTitle, video.first()).findViewById(R.id.articleTitle))) { ActivityManager.getCurrentActivity() is VestArticleDetailActivity }
        val article = ActivityManager.getCurrentActivity() as VestArticleDetailActivity
        assertEquals(video.first(), article.binding.tvArticleTitle.text.toString())
        assertEquals(server("2", "content").first(), article.binding.tvArticleContent.text.toString())
    }

    @Test
    fun atlasShowsTheServersPicturesTwoARow() {
        val tab = VestStart.toolTab<VestAtlasInfoFragment>(start, "vestAtlas").tab
        val titles = server("6", "title")
        assertEquals(titles, shown(tab.binding.rvAtlasInfo, R.id.oceanDescText, titles.size))
        assertEquals((titles.size + 1) / 2, tab.binding.rvAtlasInfo.adapter!!.data().count { it !is com.xy.vest.bean.VestFeedAdBean })
    }

    @Test
    fun postersTopThreeAndTheRestAndOneOpened() {
        val tab = VestStart.toolTab<VestPosterFragment>(start, "vestPoster").tab
        val titles = server("7", "title")
        val rest = shown(tab.binding.rvTop, R.id.tvTitle, titles.size - 3)
        assertEquals(titles.drop(3), rest)
        assertEquals(3, tab.binding.rvList.adapter!!.itemCount)

        VestStart.aSecondPasses()
        AppStart.click(clickable(AppStart.row(tab.binding.rvTop, R.id.tvTitle, rest.first()).findViewById(R.id.tvTitle))) { ActivityManager.getCurrentActivity() is VestPosterDetailActivity }
        val poster = ActivityManager.getCurrentActivity() as VestPosterDetailActivity
        assertEquals(titles[3], poster.binding.tvTitle.text.toString())
        assertEquals(server("7", "content")[3], poster.binding.tvContent.text.toString())
        VestStart.aSecondPasses()
        AppStart.click(poster.binding.llLike)
        assertEquals(true, VestDataStoreManager.posterLike[server("7", "id")[3]])
        VestStart.aSecondPasses()
        AppStart.click(poster.binding.tvDownload) { ShadowToast.getTextOfLatestToast()?.startsWith("保存") == true }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun posterListPageShowsEveryPoster() {
        val tab = VestStart.toolTab<VestPosterFragment>(start, "vestPoster").tab
        VestStart.aSecondPasses()
        AppStart.click(tab.binding.arrowView) { ActivityManager.getCurrentActivity() is VestPosterListActivity }
        val list = ActivityManager.getCurrentActivity() as VestPosterListActivity
        val titles = server("7", "title")
        assertEquals(titles, shown(list.binding.recyclerView, R.id.tvTitle, titles.size))
    }

    private fun androidx.recyclerview.widget.RecyclerView.Adapter<*>.data() = (this as com.chad.library.adapter.base.BaseBinderAdapter).data
}
