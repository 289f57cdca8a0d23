package com.xy.vest.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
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
import com.zalrotia.common.ui.main.MainActivity
import com.zalrotia.vest.R
import org.junit.Assert.assertEquals
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The review-mode image-text tabs the server may give (issue 14): articles, atlas, posters, each from the server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class VestImageTextTabsTest {

    @get:Rule
    val start = AppStart()

    private lateinit var main: MainActivity

    /** A first start in review mode whose second tab the server names [tabName]; that tab tapped. */
    private inline fun <reified F : Fragment> tab(tabName: String): F {
        start.server.setExaminePackageFlag("1")
        start.server.data().getJSONArray("reviewTabs").getJSONObject(1).put("linkUrl", "/app/MainActivity?tabName=$tabName")
        main = AppStart.toMain()
        val bar = main.binding.bottomView.binding.rvTabView
        AppStart.click(bar.findViewHolderForAdapterPosition(1)!!.itemView) { main.binding.viewPager.currentItem == 1 }
        return main.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** The server's image texts of a type: [field] of each. */
    private fun server(type: String, field: String) = start.server.data().getJSONArray("imageTexts")
        .map { it as JSONObject }.filter { it.getString("type") == type }.map { it.getString(field) }

    /** The shown text views of [id] on [page], laid out at phone size, once there are [count] of them. */
    private fun shown(page: View, id: Int, count: Int): List<TextView> {
        val find = {
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
            page.layout(0, 0, 1080, 2340)
            AppStart.views(page).filter { it.id == id && it.isShown }.map { it as TextView }
        }
        AppStart.settle { find().size == count }
        return find()
    }

    /** A second passes on the phone, by the wall clock and the main looper's (the app takes a tap only 0.4-1 s after the last one). */
    private fun aSecondPasses() {
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun clickable(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }

    @Test
    fun articlesOfBothListsAndOneOpened() {
        val tab = tab<VestArticleFragment>("dramaInfo")
        val hot = server("1", "title")
        assertEquals(hot, shown(tab.binding.rvHot, R.id.articleContent, hot.size).map { it.text.toString() })

        aSecondPasses()
        AppStart.click(tab.binding.tvTabVideo) { tab.binding.rvShortVideo.isShown }
        val video = server("2", "title")
        val row = shown(tab.binding.rvShortVideo, R.id.articleContent, video.size)
        assertEquals(video, row.map { it.text.toString() })
        aSecondPasses()
        AppStart.click(clickable(row.first())) { ActivityManager.getCurrentActivity() is VestArticleDetailActivity }
        val article = ActivityManager.getCurrentActivity() as VestArticleDetailActivity
        assertEquals(video.first(), article.binding.tvArticleTitle.text.toString())
        assertEquals(server("2", "content").first(), article.binding.tvArticleContent.text.toString())
    }

    @Test
    fun atlasShowsTheServersPicturesTwoARow() {
        val tab = tab<VestAtlasInfoFragment>("vestAtlas")
        val titles = server("6", "title")
        assertEquals(titles, shown(tab.binding.rvAtlasInfo, R.id.oceanDescText, titles.size).map { it.text.toString() })
        assertEquals((titles.size + 1) / 2, tab.binding.rvAtlasInfo.adapter!!.data().count { it !is com.xy.vest.bean.VestFeedAdBean })
    }

    @Test
    fun postersTopThreeAndTheRestAndOneOpened() {
        val tab = tab<VestPosterFragment>("vestPoster")
        val titles = server("7", "title")
        val rest = shown(tab.binding.rvTop, R.id.tvTitle, titles.size - 3)
        assertEquals(titles.drop(3), rest.map { it.text.toString() })
        assertEquals(3, tab.binding.rvList.adapter!!.itemCount)

        aSecondPasses()
        AppStart.click(clickable(rest.first())) { ActivityManager.getCurrentActivity() is VestPosterDetailActivity }
        val poster = ActivityManager.getCurrentActivity() as VestPosterDetailActivity
        assertEquals(titles[3], poster.binding.tvTitle.text.toString())
        assertEquals(server("7", "content")[3], poster.binding.tvContent.text.toString())
        aSecondPasses()
        AppStart.click(poster.binding.llLike)
        assertEquals(true, VestDataStoreManager.posterLike[server("7", "id")[3]])
    }

    @Test
    fun posterListPageShowsEveryPoster() {
        val tab = tab<VestPosterFragment>("vestPoster")
        aSecondPasses()
        AppStart.click(tab.binding.arrowView) { ActivityManager.getCurrentActivity() is VestPosterListActivity }
        val list = ActivityManager.getCurrentActivity() as VestPosterListActivity
        val titles = server("7", "title")
        assertEquals(titles, shown(list.binding.recyclerView, R.id.tvTitle, titles.size).map { it.text.toString() })
    }

    private fun androidx.recyclerview.widget.RecyclerView.Adapter<*>.data() = (this as com.chad.library.adapter.base.BaseBinderAdapter).data
}
