/*
 * Stores per-user settings with the same MMKV delegates as the app-wide store, but each store name
 * gets the userId from XThemeManger.mProxy appended. The suffix is read when each delegate is
 * created at object initialization, and a null proxy appends the text "null".
 */
package com.cyvozo.store

import com.alibaba.fastjson.TypeReference
import com.cyvozo.manager.XThemeManger
import com.xy.common.dataStore.DataStoreTools

object XThemeUserStoreManager {
    private const val STORE_KEY = "AppCommonStore"
    private const val STORE_JSON_KEY = "AppJsonStore"
    private fun <T> jsonProperty(type: TypeReference<T>, default: T, key: String? = null) =
        DataStoreTools.MMKVJsonProperty(type, default, key, STORE_JSON_KEY + XThemeManger.mProxy?.userId)

    private fun <T> property(default: T, key: String? = null) =
        DataStoreTools.MMKVCommonProperty(default, key, STORE_KEY + XThemeManger.mProxy?.userId)

    var operationDialogShowTimeList by jsonProperty(
        object : TypeReference<HashMap<String, Long>>() {},
        HashMap()
    )

    /**
     * This list is a plain in-memory field with no delegate, so it is empty again in each new
     * process.
     */
    var operationDialogShowList = mutableListOf<String>()

    var operationDialogShowPageList by jsonProperty(
        object : TypeReference<HashMap<String, MutableList<String>>>() {},
        HashMap()
    )

}
