/*
 * Keeps one lazily created instance whose MMKV-backed properties use a store named after the
 * logged-in user, or a shared store when logged out. update() drops the instance so the next get()
 * builds a fresh one and chooses the store again.
 */
package com.zalrotia.common.manager

import com.alibaba.fastjson.TypeReference
import com.xy.common.dataStore.DataStoreTools.MMKVCommonProperty
import com.xy.common.dataStore.DataStoreTools.MMKVJsonProperty

/**
 * 用户数据存储
 */
class UserDataStoreManager private constructor() {

    companion object {
        @Volatile
        private var instance: UserDataStoreManager? = null


        @Synchronized
        fun get(): UserDataStoreManager {
            // Synchronized on the companion; builds the instance on the first call or the first
            // call after update().
            return getInstance()!!
        }

        /**
         * Call after login or logout so later get() calls rebuild properties against the current
         * store; references already held keep their old store.
         */
        fun update() {
            instance = null
        }


        private fun getInstance(): UserDataStoreManager? {
            if (instance == null) {
                synchronized(UserDataStoreManager::class) {
                    if (instance == null) {
                        instance = UserDataStoreManager()
                    }
                }
            }
            return instance
        }


    }

    private fun <T> userJsonProperty(
        typeReference: TypeReference<T>,
        value: T,
        name: String? = null
    ): MMKVJsonProperty<T> {
        // The store name is fixed when the property is created: user ID 42 gives
        // "AppCommonStore42", and a logged-out user gives "AppCommonStore".
        return if (UserManager.isLogin())
            MMKVJsonProperty(
                typeReference,
                value,
                name,
                "AppCommonStore${UserManager.getUserID()}"
            )
        else
            MMKVJsonProperty(
                typeReference,
                value,
                name,
                "AppCommonStore"
            )
    }

    /**
     * Uses the same store choice as userJsonProperty, for MMKVCommonProperty values that need no
     * TypeReference.
     */
    private fun <T> userProperty(
        value: T,
        name: String? = null
    ): MMKVCommonProperty<T> {
        return if (UserManager.isLogin())
            MMKVCommonProperty(
                value,
                name,
                "AppCommonStore${UserManager.getUserID()}"
            )
        else
            MMKVCommonProperty(
                value,
                name,
                "AppCommonStore"
            )
    }


}
