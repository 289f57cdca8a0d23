package com.cyvozo.dialog.operation

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.cyvozo.ThemeTestActivity
import com.cyvozo.bean.XThemeOperationBean
import com.cyvozo.bean.XThemeOperationData
import com.cyvozo.settle
import com.cyvozo.startThemeServer
import com.cyvozo.store.XThemeUserStoreManager
import com.zalrotia.common.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.server.AppServer

@RunWith(RobolectricTestRunner::class)
class XThemeOperationDialogTest {

    private lateinit var server: AppServer

    @Before
    fun setUp() {
        server = startThemeServer()
        // what an earlier test showed stays in the store: each test starts from a user who saw nothing
        XThemeUserStoreManager.operationDialogShowTimeList = HashMap()
        XThemeUserStoreManager.operationDialogShowList.clear()
    }

    @After
    fun tearDown() = server.stop()

    private fun shownDialog(activity: ThemeTestActivity): XThemeOperationDialog? =
        activity.supportFragmentManager.fragments.filterIsInstance<XThemeOperationDialog>().firstOrNull { it.dialog?.isShowing == true }

    @Test
    fun thePagesDialogFromTheServerIsShownOverTheActivity() {
        val activity = Robolectric.buildActivity(ThemeTestActivity::class.java).setup().get()
        activity.viewModel.showOperationDialog("dramaHomePage", "init")
        settle { shownDialog(activity) != null }

        val dialog = shownDialog(activity)!!
        assertEquals("dramaHomePage", activity.baseOperationDialogList?.showCurrentPageCode)
        assertEquals("op-welcome", dialog.operationData?.id)
        assertEquals(1, dialog.binding.fragmentContainer.childCount)
        assertTrue(activity.baseOperationDialogList!!.isShown)
    }

    @Test
    fun aDialogOnceShownIsNotOfferedAgain() {
        val activity = Robolectric.buildActivity(ThemeTestActivity::class.java).setup().get()
        activity.viewModel.showOperationDialog("dramaHomePage", "init")
        settle { shownDialog(activity) != null }

        var again: XThemeOperationData? = null
        activity.viewModel.showOperationDialog("dramaHomePage", "init", dataBlock = { again = it })
        settle { again != null }
        assertTrue(XThemeUserStoreManager.operationDialogShowTimeList.containsKey("welcome-2026"))
        assertEquals(emptyList<Any>(), again!!.dialogList)
    }

    @Test
    fun aVerticalImagesDialogWhoseImageListIsEmptyIsShownWithoutCrashing() {
        val record = server.data().getJSONArray("operationDialogs").getJSONObject(0).getJSONArray("dialogList").getJSONObject(0)
        record["type"] = "mul_image_vertical"
        record["mulImageVerticalModuleVo"] = JSONObject().fluentPut("list", JSONArray())
        val activity = Robolectric.buildActivity(ThemeTestActivity::class.java).setup().get()
        activity.viewModel.showOperationDialog("dramaHomePage", "init")
        settle { shownDialog(activity) != null }

        val dialog = shownDialog(activity)
        assertNotNull("the dialog was not shown", dialog)
        assertEquals("op-welcome", dialog!!.operationData?.id)
        assertEquals(1, dialog.binding.fragmentContainer.childCount)
    }

    @Test
    fun theDialogRecreatedBySystemKeepsTheOperationItWasGiven() {
        val activity = Robolectric.buildActivity(ThemeTestActivity::class.java).setup().get()
        activity.viewModel.showOperationDialog("dramaHomePage", "init")
        settle { shownDialog(activity) != null }

        val bean = AppStart.parcelled(shownDialog(activity)!!.requireArguments()).getParcelable<XThemeOperationBean>("data")!!
        assertEquals("op-welcome", bean.id)
        assertEquals(2, bean.positionType)
        assertEquals("看剧领金币，每天签到送好礼", bean.textModuleVo?.textContent)
    }
}
