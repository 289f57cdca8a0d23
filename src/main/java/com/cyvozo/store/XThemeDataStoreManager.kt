/*
 * Keeps app-wide settings as a singleton whose properties are delegated to DataStoreTools
 * MMKV-backed delegates, so each read and write of a property goes through its delegate. Simple
 * values use the "AppCommonStore" space. Maps and lists are stored in "AppJsonStore" and use
 * fastjson TypeReference objects so their generic types survive serialization. Per-page extend
 * params live in a separate CacheStore that is created on first use, and they are looked up by
 * page name or by the current activity's simple class name.
 */
package com.cyvozo.store

import android.app.Activity
import com.alibaba.fastjson.TypeReference
import com.cyvozo.bean.XThemeTabBean
import com.cyvozo.bean.XThemeWebPreload
import com.xy.common.dataStore.CacheStore
import com.xy.common.dataStore.DataStoreTools

import com.xy.xframework.lifecycle.ActivityManager

object XThemeDataStoreManager {
    private const val STORE_KEY = "AppCommonStore"
    private const val STORE_JSON_KEY = "AppJsonStore"
    /**
     * The TypeReference passes the full generic type, such as a map of String to XThemeWebPreload,
     * which plain class literals would lose; the default is used when nothing is stored.
     */
    private fun <T> jsonProperty(type: TypeReference<T>, default: T, key: String? = null) =
        DataStoreTools.MMKVJsonProperty(type, default, key, STORE_JSON_KEY)

    private fun <T> property(default: T, key: String? = null) = DataStoreTools.MMKVCommonProperty(default, key, STORE_KEY)

    /**
     * The store is built lazily on first use, and STORE_EXTEND_PARAM_KEY is a const and so is
     * inlined, which means its later declaration causes no initialization-order problem.
     */
    private val extendParamStore: CacheStore by lazy {
        CacheStore.getCacheStoreWithKey(STORE_EXTEND_PARAM_KEY)
    }

    private const val STORE_EXTEND_PARAM_KEY = "ExtendParam"

    var isAgreeFirstRule by property(false)

    /**
     * 剪切板
     */
    var clipData by property("")

    /**
     * webView预加载
     */
    var webPreload by jsonProperty(
        object : TypeReference<MutableMap<String, XThemeWebPreload>>() {},
        mutableMapOf()
    )

    var deviceUniqueId by property("")

    var globalConfig by property("")

    /**
     * 记录启动时间
     */
    var startJumpShowTimeList by jsonProperty(
        object : TypeReference<HashMap<String, Long>>() {},
        HashMap()
    )

    var mainTabList by jsonProperty(
        object : TypeReference<List<XThemeTabBean>>() {},
        mutableListOf()
    )

    var cornerMarkIdList by jsonProperty(
        object : TypeReference<MutableList<String>>() {},
        mutableListOf()
    )

    var cornerMarkIdMap by jsonProperty(
        object : TypeReference<MutableMap<String, String>>() {},
        mutableMapOf()
    )

    var floatViewShowPageList by jsonProperty(
        object : TypeReference<HashMap<String, MutableList<String>>>() {},
        HashMap()
    )

    var floatViewShowList by jsonProperty(
        object : TypeReference<MutableList<String>>() {},
        mutableListOf()
    )

    var floatViewShowTimeList by jsonProperty(
        object : TypeReference<HashMap<String, Long>>() {},
        HashMap()
    )

    var permissionDenyList by jsonProperty(
        object : TypeReference<MutableMap<String, Int>>() {},
        mutableMapOf()
    )

    var imgCacheFilePath by jsonProperty(
        object : TypeReference<MutableMap<String, String>>() {},
        mutableMapOf()
    )


    fun clearExtendParam() {
        extendParamStore.clearAll()
    }

    /**
     * 埋点页面id
     */
    fun readCurrentActivityExtendParam(): String? {
        val activity: Activity? = ActivityManager.getCurrentActivity()
        var extendParam: String? = null
        activity?.let {
            // The key is the simple class name only, so an activity com.a.MainActivity reads the
            // entry "MainActivity", and writers must use that same name; with no current activity
            // the result is null.
            extendParam = readExtendParam(activity::class.java.simpleName)
        }

        return extendParam
    }

    fun readExtendParam(pagerName: String): String? {
        return extendParamStore.readString(pagerName)
    }

    fun removeExtendParam(pagerName: String) {
        extendParamStore.removeValueForKey(pagerName)
    }

    fun writeExtendParam(pagerName: String, id: String?) {
        // A null id is written as an empty string, so the key still exists after the write.
        extendParamStore.write(pagerName, id ?: "")
    }



}
