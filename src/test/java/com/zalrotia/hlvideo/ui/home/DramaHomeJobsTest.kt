package com.zalrotia.hlvideo.ui.home

import android.webkit.WebView
import android.widget.TextView
import cn.jzvd.Jzvd
import com.cyvozo.dialog.operation.XThemeOperationDialog
import com.zalrotia.common.ui.dialog.WebDialog
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.hlvideo.ui.dialog.RedPackRewardDialog
import com.zalrotia.hlvideo.ui.drama.detail.DramaDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class DramaHomeJobsTest {

    @get:Rule
    val start = AppStart()

    @Test
    fun theHomeListsTheServersCategoriesAndDramasAndATapOpensTheDrama() {
        val main = AppStart.toMain()
        AppStart.tab(main, "首页")
        val findHome = { main.supportFragmentManager.fragments.filterIsInstance<DramaHomeFragment>().singleOrNull() }
        AppStart.settle { findHome()?.childFragmentManager?.fragments?.filterIsInstance<DramaHomeListFragment>()?.size == 4 }
        val home = findHome()!!
        AppStart.settle { home.childFragmentManager.fragments.filterIsInstance<DramaHomeListFragment>().all { it.viewModel.mDramaMultipleListData.value != null } }
        assertEquals(listOf("推荐", "都市", "古装", "甜宠"), home.mTabTitleList.map { it.title })
        val lists = home.childFragmentManager.fragments.filterIsInstance<DramaHomeListFragment>()
        val shown = lists.indices.map { page ->
            home.binding.u.currentItem = page // a swipe to the category
            AppStart.settle { shownTitles(lists[page]).isNotEmpty() }
            AppStart.scrolledThrough(lists[page].binding.rvDramaList, com.zalrotia.freehappy.R.id.tvTitle)
        }
        assertEquals(listOf(5, 2, 2, 1), shown.map { it.size })
        assertEquals(setOf("重生之都市赘婿", "外卖小哥是首富"), shown[1].toSet())
        home.binding.u.currentItem = 0
        AppStart.settle { shownTitles(lists[0]).isNotEmpty() }
        val title = shownTitles(lists[0]).first { it.text.toString() == "长安月下" }
        AppStart.tapOn(title) {
            ActivityManager.getCurrentActivity() is DramaDetailActivity
        }
        val detail = ActivityManager.getCurrentActivity() as DramaDetailActivity
        assertEquals("1002", detail.dramaId)
        AppStart.settle { detail.mDramaBean != null }
        assertEquals("长安月下", detail.binding.tvTitle.text.toString())
    }

    @Test
    fun aDramaOpenedFromTheHomePlaysItsFirstFreeEpisodeToItsEnd() {
        val main = AppStart.toMain()
        AppStart.tab(main, "首页")
        AppStart.settle { "长安月下" in AppStart.texts(main) }
        ShadowSettings.setCanDrawOverlays(true) // the phone lets the app draw over other apps (no prompt for it)
        AppStart.tap(main, "长安月下") { ActivityManager.getCurrentActivity() is DramaDetailActivity }
        val detail = ActivityManager.getCurrentActivity() as DramaDetailActivity
        AppStart.settle { "第1集" in AppStart.texts(detail) }
        assertTrue("第1集" in AppStart.texts(detail))
        val user = start.server.user("")
        assertTrue("1002" to 1 in user.history.map { it.getString("videoId") to it.getIntValue("videoDataCollectNo") })
        // a person closes each round's red pack and watches on until the episode ends
        val redPack = { detail.supportFragmentManager.fragments.any { it is RedPackRewardDialog && it.dialog?.isShowing == true } }
        repeat(5) {
            if (start.server.watched(user, "1002").isNotEmpty()) return@repeat
            AppStart.settle { start.server.watched(user, "1002").isNotEmpty() || redPack() }
            if (redPack()) AppStart.tapId(detail, "vBottom") { start.server.watched(user, "1002").isNotEmpty() }
        }
        assertEquals(setOf(1), start.server.watched(user, "1002"))
        // the page plays its episode again from the start (it loops), before the next round's red pack stops it
        val playing = { Jzvd.CURRENT_JZVD?.state == Jzvd.STATE_PLAYING }
        AppStart.settle(playing)
        assertTrue(playing())
        assertEquals(1, detail.mDramaWidget!!.getCurrentDramaIndex())
        assertTrue("第1集" in AppStart.texts(detail))
    }

    @Test
    fun theHomesOperationDialogAndSignFloatShowAndTheFloatOpensTheSignPage() {
        val main = AppStart.toMain()
        AppStart.tab(main, "首页")
        val operation = { main.supportFragmentManager.fragments.filterIsInstance<XThemeOperationDialog>().firstOrNull { it.dialog?.isShowing == true } }
        AppStart.settle { operation() != null && "看剧领金币，每天签到送好礼" in AppStart.texts(main) }
        AppStart.tapId(main, "ivCloseTop") { operation() == null }
        val home = main.supportFragmentManager.fragments.filterIsInstance<DramaHomeFragment>().single()
        val sign = home.baseFloatView!!.binding.floatView1
        AppStart.settle { AppStart.seen(sign) }
        assertEquals("签到", sign.floatBean?.name)
        val webDialog = { main.supportFragmentManager.fragments.filterIsInstance<WebDialog>().firstOrNull { it.isAdded } }
        AppStart.tapOn(sign.binding!!.clRoot) { webDialog()?.webFragment?.webView != null }
        val page = AppStart.views(webDialog()!!.webFragment!!.webView!!).filterIsInstance<WebView>().single()
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.startsWith("https://h5.example/sign.html"))
    }

    /** The drama titles a person sees on a list's page. */
    private fun shownTitles(list: DramaHomeListFragment): List<TextView> =
        AppStart.views(list.binding.root).filterIsInstance<TextView>().filter { it.id == com.zalrotia.freehappy.R.id.tvTitle && AppStart.seen(it) }
}
