package com.cyvozo.component.maintab

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cyvozo.ThemeTestActivity
import com.cyvozo.bean.XThemeTabBean
import com.cyvozo.manager.request
import com.cyvozo.network.XThemeRequest
import com.cyvozo.settle
import com.cyvozo.startThemeServer
import com.xy.xframework.extensions.mLastClickMills
import com.zalrotia.xtheme.databinding.XthemeItemMainTabBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.server.AppServer

@RunWith(RobolectricTestRunner::class)
class XThemeMainTabListAdapterTest {

    private lateinit var server: AppServer

    @Before
    fun setUp() {
        server = startThemeServer()
    }

    @After
    fun tearDown() = server.stop()

    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.tab(position: Int) =
        (findViewHolderForAdapterPosition(position) as BaseDataBindingHolder<XthemeItemMainTabBinding>).dataBinding!!

    @Test
    fun theTabBarIsBuiltFromTheFooterNavigationWithTheSelectedTabLit() {
        val activity = Robolectric.buildActivity(ThemeTestActivity::class.java).setup().get()
        var tabs: List<XThemeTabBean>? = null
        XThemeRequest.getTabList().request { tabs = it }
        settle { tabs != null }

        val adapter = XThemeMainTabListAdapter(tabs!!.toMutableList()).apply { selectTabName = "dramaList" }
        val clicked = mutableListOf<String?>()
        adapter.tabItemClickCallback = { tab, _ -> clicked.add(tab.tabName) }
        val list = RecyclerView(activity).apply {
            layoutManager = GridLayoutManager(activity, tabs!!.size)
            this.adapter = adapter
        }
        activity.setContentView(list)
        settle { list.childCount == tabs!!.size }

        assertEquals(server.data().getJSONArray("tabs").size, adapter.itemCount)
        assertEquals(View.VISIBLE, list.tab(1).tabView2.visibility)
        assertEquals(View.INVISIBLE, list.tab(1).tabView1.visibility)
        assertEquals(View.VISIBLE, list.tab(0).tabView1.visibility)
        mLastClickMills = 0
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(listOf("quiz"), clicked)
    }
}
