package com.xy.vest.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.xy.vest.ui.dialog.VestAdTipsDialog
import com.xy.vest.ui.tab.VestMineFragment
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ui.main.MainActivity
import com.zalrotia.vest.R
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The review-mode starts and steps that the vest tests share. */
object VestStart {

    /** The main page of a review-mode start and the tab tapped on it. */
    data class Tab<F : Fragment>(val main: MainActivity, val tab: F)

    /** A first start in review mode: the server's examine flag set. */
    fun reviewMain(start: AppStart): MainActivity {
        start.server.setExaminePackageFlag("1")
        return AppStart.toMain()
    }

    /** A first start in review mode, then a tap on the tab bar's item at [position]: the main page and that tab. */
    inline fun <reified F : Fragment> tab(start: AppStart, position: Int): Tab<F> {
        val main = reviewMain(start)
        val bar = main.binding.bottomView.binding.rvTabView
        AppStart.click(bar.findViewHolderForAdapterPosition(position)!!.itemView) { main.binding.viewPager.currentItem == position }
        return Tab(main, main.supportFragmentManager.fragments.filterIsInstance<F>().single())
    }

    /** A first start in review mode, then a tap on the server's tab whose page is [tabName]: the main page and that tab. */
    inline fun <reified F : Fragment> toolTab(start: AppStart, tabName: String): Tab<F> {
        val main = reviewMain(start)
        AppStart.tab(main, main.binding.bottomView.tabListAdapter!!.data.first { it.tabName == tabName }.name!!)
        return Tab(main, main.supportFragmentManager.fragments.filterIsInstance<F>().single())
    }

    /** Taps a tool's [button] on [main]: no free uses yet, so its ad is asked for and agreed to; the tool's page. */
    inline fun <reified A : Activity> afterTheAd(main: MainActivity, button: View): A {
        AppStart.click(button) { main.supportFragmentManager.fragments.any { it is VestAdTipsDialog } }
        val ad = main.supportFragmentManager.fragments.filterIsInstance<VestAdTipsDialog>().single()
        AppStart.click(ad.requireView().findViewById(R.id.btnOpen)) { ActivityManager.getCurrentActivity() is A }
        return ActivityManager.getCurrentActivity() as A
    }

    /** The rows of [list] a person sees, once each of its items is seen ([any]: and it has one). */
    fun rows(list: RecyclerView, any: Boolean = false): List<View> {
        val seen = { (0 until list.childCount).map(list::getChildAt).filter(AppStart::seen) }
        AppStart.settle { (!any || list.adapter!!.itemCount > 0) && seen().size == list.adapter!!.itemCount }
        return seen()
    }

    /** The mine tab (the last one) after a first start, once its function rows show. */
    fun mineTab(): VestMineFragment {
        val main = AppStart.toMain()
        // the tab is chosen by its page: a tap on the bar would also mark the push jump as invoked for the rest of the process
        main.binding.viewPager.currentItem = main.binding.viewPager.adapter!!.itemCount - 1
        AppStart.settle()
        val page = main.supportFragmentManager.fragments.filterIsInstance<VestMineFragment>().single()
        AppStart.settle { functions(page).isNotEmpty() }
        return page
    }

    /** The functions a person sees scrolling the mine tab's two lists through. */
    fun functions(mine: VestMineFragment) =
        AppStart.scrolledThrough(mine.binding.rcvMineItem, R.id.tvName) + AppStart.scrolledThrough(mine.binding.rcvOther, R.id.tvName)

    /** A second passes on the phone, by the wall clock and the main looper's (the app takes a tap only 0.4-1 s after the last one). */
    fun aSecondPasses() {
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
