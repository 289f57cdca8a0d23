package com.cyvozo.component.tab

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvozo.ThemeTestActivity
import com.cyvozo.component.view.SlidingTabLayout.SlidingTabBean
import com.zalrotia.xtheme.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComponentLocationRcvTabLayoutTest {

    @Before
    fun setUp() = com.cyvozo.themeApp()

    @Test
    fun tabClickScrollsTheListToItsSectionAndScrollingTheListSelectsTheTab() {
        val activity = Robolectric.buildActivity(ThemeTestActivity::class.java).setup().get()
        val layout = ComponentLocationRcvTabLayout(activity)
        activity.addContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val clicked = mutableListOf<Int>()
        // three sections of ten rows; a tab per section
        layout.setData(activity, listOf("A", "B", "C").map { SlidingTabBean().apply { title = it } },
            object : ComponentLocationRcvTabLayout.CustomCallback {
                override fun onTabSelect(rcv: RecyclerView, tabposition: Int) {
                    clicked += tabposition
                    (rcv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(tabposition * 10, 0)
                }

                override fun onRcvInit(rcv: RecyclerView) {
                    rcv.layoutManager = LinearLayoutManager(activity)
                    rcv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                        override fun getItemCount() = 30
                        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                            object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(100, 100) }) {}
                        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                    }
                }

                override fun onFindFirstVisibleItemPosition(position: Int) = position / 10
            })
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = layout.mSlidingTabLayout.getChildAt(0) as ViewGroup
        assertEquals(listOf("A", "B", "C"), (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById<TextView>(R.id.tvTabTitle).text.toString() })

        tabs.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(2), clicked)
        assertEquals(2, layout.mSlidingTabLayout.currentTab)
        assertEquals(20, (layout.mRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        // the list scrolled to the second section selects its tab, without a tab click back to the list
        layout.mRecyclerView.scrollToPosition(15)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, layout.mSlidingTabLayout.currentTab)
        assertEquals(listOf(2), clicked)
    }
}
