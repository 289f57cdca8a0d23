package com.zalrotia.hlvideo.ui.drama.detail

import android.widget.TextView
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ext.navigation
import com.zalrotia.hlvideo.bean.DramaBean
import com.zalrotia.hlvideo.ui.dialog.SelectDramasDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SelectDramasJobsTest {

    @get:Rule
    val start = AppStart()

    /** Opens the drama's detail at an episode, as a link into the app does, and its episode picker (the footer). */
    private fun openPicker(dramaId: String, episode: Int): Pair<DramaDetailActivity, SelectDramasDialog> {
        AppStart.toMain()
        "/app/DramaDetailActivity?dramaId=$dramaId&sourceType=API&dramaIndex=$episode".navigation()
        AppStart.settle { (ActivityManager.getCurrentActivity() as? DramaDetailActivity)?.mDramaWidget != null }
        val detail = ActivityManager.getCurrentActivity() as DramaDetailActivity
        AppStart.click(detail.binding.clFooter) { detail.selectDramasDialog?.dialog?.isShowing == true }
        return detail to detail.selectDramasDialog!!
    }

    /** The episodes a person sees scrolling the picker's list through. */
    private fun episodes(picker: SelectDramasDialog): List<String> {
        val list = picker.binding.rvDramaIndex
        return (0 until list.adapter!!.itemCount).flatMap { position ->
            AppStart.views(AppStart.row(list, position)).filterIsInstance<TextView>().filter { AppStart.seen(it) }.map { it.text.toString() }.filter { it.startsWith("第") }
        }.distinct()
    }

    /** The tap on an episode of the picker. */
    private fun tapEpisode(picker: SelectDramasDialog, position: Int, done: () -> Boolean) =
        AppStart.click(AppStart.row(picker.binding.rvDramaIndex, position), done)

    @Test
    fun thePickerListsTheEpisodesAndATapSwitchesTheEpisode() {
        val (detail, picker) = openPicker("1001", 1)
        assertEquals((1..6).map { "第${it}集" }, episodes(picker))
        tapEpisode(picker, 1) { detail.mDramaWidget!!.getCurrentDramaIndex() == 2 }
        assertEquals(2, detail.mDramaWidget!!.getCurrentDramaIndex())
        assertEquals(2, detail.mDramaBean!!.index)
    }

    @Test
    fun aTapOnALaterLockedEpisodeOfAnAdUnlockedDramaAsksToUnlockTheFirstLockedOne() {
        val (detail, picker) = openPicker("1001", 1)
        val asked = { detail.unLockAdDialog?.arguments?.getString("part_no") }
        tapEpisode(picker, 4) { asked() != null }
        assertEquals("3", asked())
        assertEquals(3, detail.needUnLockIndex)
    }

    @Test
    fun thePickerRecreatedBySystemKeepsTheDramaItWasGiven() {
        val (detail, picker) = openPicker("1001", 1)
        val drama = AppStart.parcelled(picker.requireArguments()).getParcelable<DramaBean>("dramaBean")!!
        val shown = detail.mDramaBean!!
        assertEquals(1001L, drama.id)
        assertEquals(shown.title, drama.title)
        assertEquals(shown.episodeNumList, drama.episodeNumList)
        assertEquals(shown.unLockIndexs, drama.unLockIndexs)
        assertEquals(listOf("看广告解锁", "开通会员畅看"), drama.adUnlockBeforeDialog?.unlockButtonItemVoList?.map { it.name })
    }
}
