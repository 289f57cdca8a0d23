/*
 * Keeps a LiveData value persisted as JSON in a CacheStore under keyName, with an LruCache of
 * parsed objects shared by every instance. Construction publishes a cached object at once, or else
 * loads and parses the stored string in the background. setValue and the initial load run one at a
 * time under a Mutex, and each publishes on Main. Publishing happens before the JSON is written
 * and the cache is updated.
 */
package com.xy.common.dataStore

import android.util.LruCache
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

open class DataStoreTypeLiveData<T : Any>(
    private val typeValue: TypeReference<T>, private val keyName: String
) : MutableLiveData<T>() {
    /**
     * When true, a new value whose JSON equals the current value's is dropped; null on either side
     * never counts as equal.
     */
    var sameValueIgnore = true//相同的值是否不保存处理

    companion object {
        /**
         * Holds at most 30 entries keyed by keyName, evicting the least recently used.
         */
        val mLruCache = LruCache<String, Any>(30)

        /**
         * 清掉mLruCache中特定的缓存
         */
        fun clear(keyName: String) {
            mLruCache.remove(keyName)
        }

        /**
         * 清掉mLruCache中全部的缓存
         */
        fun clearAll() {
            mLruCache.evictAll()
        }

        /**
         * 预缓存数据到mLruCache中，增加第一次读取的速度.
         * 如果想在主页请求前使用这些缓存数据直接在Application初始化的地方调用此方法
         */
        fun <T : Any> preCache(typeValue: TypeReference<T>, keyName: String) {
            val oldString = CacheStore.getCacheStoreWithKey(KEY_MMKV_STORE).readString(keyName)
            if (!oldString.isNullOrBlank()) {
                try {
                    // A parse failure only logs, so instances fall back to reading the store.
                    mLruCache.put(keyName, JSON.parseObject(oldString, typeValue))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private val KEY_MMKV_STORE: String = "XComTypeDataStoreLiveData"
    }

    private val cacheStore: CacheStore = CacheStore.getCacheStoreWithKey(KEY_MMKV_STORE)

    //按调用顺序依次处理读取和赋值
    private val storeMutex = Mutex()

    init {
        val oldValue: T? = mLruCache.get(keyName) as? T
        if (oldValue != null) {
            try {
                // super.setValue skips persistence; off the main thread it throws, which falls
                // back to readOldValue.
                super.setValue(oldValue)
            } catch (e: Exception) {
                e.printStackTrace()
                readOldValue()
            }
        } else {
            readOldValue()
        }
    }

    private fun readOldValue() {
        // UNDISPATCHED asks for the lock on the calling thread, so loads and sets queue in call
        // order; yield then moves the work to Default.
        GlobalScope.launch(Dispatchers.Default, start = CoroutineStart.UNDISPATCHED) {
            storeMutex.withLock {
                yield()
                val oldValue = try {
                    readFromDataStore(typeValue)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // A missing key, a blank string or a parse error leaves the value unset.
                if (oldValue != null) {
                    withContext(Dispatchers.Main) {
                        super.setValue(oldValue)
                    }
                }
            }
        }
    }


    /**
     * Read value from data store.
     * @param type type to parse the stored value into.
     */
    open fun readFromDataStore(type: TypeReference<T>): T? {
        // A blank key turns off persistence: reads return null and writes do nothing.
        if (keyName.isBlank()) return null
        return if (cacheStore.containsKey(keyName)) {
            val oldString = cacheStore.readString(keyName, "")
            if (oldString.isNullOrBlank()) return null
            JSON.parseObject(oldString, type)
        } else {
            null
        }
    }


    /**
     * Set new value to live data and write it to the data store.
     */
    override fun setValue(value: T?) {
        GlobalScope.launch(Dispatchers.Default, start = CoroutineStart.UNDISPATCHED) {
            storeMutex.withLock {
                yield()
                // Read under the lock, so setting {"a":1} twice returns early the second time.
                val oldValue = this@DataStoreTypeLiveData.value
                if (sameValueIgnore && null != oldValue && null != value && JSON.toJSONString(oldValue) == JSON.toJSONString(
                        value
                    )
                ) {
                    return@launch
                }
                // A failed write only logs, so the live value and the stored value can then
                // differ.
                withContext(Dispatchers.Main) {
                    super.setValue(value)
                }
                try {
                    writeToDateStore(value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Write new value to data store.
     * @param value need write value.
     */
    open fun writeToDateStore(value: T?) {
        if (keyName.isBlank()) return
        // Null clears both the store and the LRU entry, so a later instance starts empty.
        if (null == value) {
            cacheStore.removeValueForKey(keyName)
            mLruCache.remove(keyName)
        } else {
            cacheStore.write(keyName, JSON.toJSONString(value))
            mLruCache.put(keyName, value)
        }
    }

}
