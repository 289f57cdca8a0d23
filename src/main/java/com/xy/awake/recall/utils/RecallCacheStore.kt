/*
 * Persists distinct_id in the ReCallCache store. Saving skips null and skips the write when the
 * stored value already matches.
 */
package com.xy.awake.recall.utils

import com.xy.common.dataStore.CacheStore

object RecallCacheStore {
    val cache by lazy {
        CacheStore.getCacheStoreWithKey("ReCallCache")
    }

    val distinctId: String?
        get() = cache.readString("distinct_id")

    fun saveDistinctId(distinct_id: String?) {
        if (distinct_id == null) return
        if (distinct_id != distinctId) {
            cache.write("distinct_id", distinct_id)
        }
    }
}
