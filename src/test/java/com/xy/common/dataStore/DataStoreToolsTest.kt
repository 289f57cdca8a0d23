package com.xy.common.dataStore

import org.robolectric.RuntimeEnvironment
import com.alibaba.fastjson.TypeReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStoreToolsTest {

    class Drama {
        var id: Int = 0
        var title: String = ""
    }

    object Store {
        var flag by DataStoreTools.MMKVCommonProperty(false, null, "TestStore")
        var count by DataStoreTools.MMKVCommonProperty(7, "countKey", "TestStore")
        var stamp by DataStoreTools.MMKVCommonProperty(0L, null, "TestStore")
        var name by DataStoreTools.MMKVCommonProperty("", null, "TestStore")
        var last by DataStoreTools.MMKVCommonProperty(Drama(), null, "TestStore")
        var history by DataStoreTools.MMKVJsonProperty(
            object : TypeReference<MutableList<Drama>>() {}, mutableListOf(), null, "TestJsonStore"
        )
    }

    @Before
    fun setUp() = CacheStore.init(RuntimeEnvironment.getApplication())

    @Test
    fun valuesComeBackFromTheFileAfterTheMemoryCopyIsDropped() {
        assertEquals(7, Store.count)
        Store.flag = true
        Store.count = 3
        Store.stamp = 1234567890123L
        Store.name = "短剧"
        Store.last = Drama().apply { id = 9; title = "t9" }
        Store.history = mutableListOf(Drama().apply { id = 1 }, Drama().apply { id = 2 })

        CacheStore.getCacheStoreWithKey("TestStore").clearMemoryCache()
        CacheStore.getCacheStoreWithKey("TestJsonStore").clearMemoryCache()

        assertEquals(true, Store.flag)
        assertEquals(3, Store.count)
        assertEquals(1234567890123L, Store.stamp)
        assertEquals("短剧", Store.name)
        assertEquals("t9", Store.last.title)
        assertEquals(listOf(1, 2), Store.history.map { it.id })
        assertEquals(3, CacheStore.getCacheStoreWithKey("TestStore").readInt("countKey"))
    }

    @Test
    fun removedKeysFallBackToTheDefault() {
        Store.name = "x"
        CacheStore.getCacheStoreWithKey("TestStore").removeValueForKey("name")
        assertEquals("", Store.name)
        assertFalse(CacheStore.getCacheStoreWithKey("TestStore").containsKey("name"))
    }
}
