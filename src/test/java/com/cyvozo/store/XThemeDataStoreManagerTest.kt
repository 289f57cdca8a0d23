package com.cyvozo.store

import com.cyvozo.bean.XThemeTabBean
import com.xy.common.dataStore.CacheStore
import com.xy.xframework.lifecycle.ActivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class XThemeDataStoreManagerTest {

    class DramaPage : android.app.Activity()

    @Before
    fun setUp() {
        CacheStore.init(RuntimeEnvironment.getApplication())
        ActivityManager.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun jsonValuesComeBackAsTheyWereStored() {
        assertTrue(XThemeDataStoreManager.mainTabList.isEmpty())
        XThemeDataStoreManager.mainTabList = listOf(XThemeTabBean().apply { id = 7; name = "剧场"; linkUrl = "/app/MainActivity?tabName=dramaList" })
        XThemeDataStoreManager.floatViewShowPageList = hashMapOf("home" to mutableListOf("float-1"))

        val tab = XThemeDataStoreManager.mainTabList.single()
        assertEquals(7, tab.id)
        assertEquals("剧场", tab.name)
        assertEquals(listOf("float-1"), XThemeDataStoreManager.floatViewShowPageList["home"])
    }

    @Test
    fun extendParamsAreKeptPerPageAndReadForTheCurrentOne() {
        Robolectric.buildActivity(DramaPage::class.java).setup()
        XThemeDataStoreManager.writeExtendParam("DramaPage", "video=1002")
        XThemeDataStoreManager.writeExtendParam("HomePage", null)

        assertEquals("video=1002", XThemeDataStoreManager.readCurrentActivityExtendParam())
        assertEquals("", XThemeDataStoreManager.readExtendParam("HomePage"))
        XThemeDataStoreManager.clearExtendParam()
        assertNull(XThemeDataStoreManager.readExtendParam("DramaPage").takeUnless { it.isNullOrEmpty() })
    }
}
