/*
 * Provides a MutableLiveData whose value is saved to one shared MMKV store, keyed by the canonical
 * class name of the initial value, and restored when a new instance is created. Construction first
 * tries a process-wide LRU cache of recently written values; on a miss it loads from MMKV on a
 * background coroutine. setValue is asynchronous as well. A Mutex serializes these loads and
 * writes, and the LiveData update on the main thread always comes before the MMKV write. Primitive
 * and String values are stored directly, and other objects are stored as fastjson text.
 */
package com.xy.common.dataStore

import android.util.LruCache
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * 扩展liveData, 这个liveData可以托管自身的数据状态, 在下次启动时自动读取上次保存的数据
 */
open class DataStoreLiveData<T : Any?>(
    //typeValue保存类型和初始值用于反序列化
    private val typeValue: T,
) : MutableLiveData<T>() {
    /**
     * All instances share this one store, so two instances whose initial values have the same
     * class read and write the same entry.
     */
    private val cacheStore = CacheStore.getCacheStoreWithKey(KEY_MMKV_STORE)

    //按调用顺序依次处理读取和赋值
    private val storeMutex = Mutex()

    //类名和key的映射
    private val keyName: String = run {
        // JSON parsed by runtime class cannot restore type arguments, so collections are rejected
        // at construction.
        if (typeValue is List<*> || typeValue is Map<*, *>)
            throw RuntimeException("因为有泛型丢失的问题, 不支持任何有泛型的类, 例如List<E>, Map<K,V>, Response<T>等, 请包装成Bean使用")
        // A class without a canonical name, such as an anonymous or local class, gets an empty
        // key. With that key, reads just return typeValue and writes do nothing.
        typeValue!!.javaClass.canonicalName ?: ""
    }

    init {
        //读取LRU缓存
        val cacheValue = mLruCache.get(keyName)
        // The class check stops a cached object of another type under the same key from being
        // cast. A hit sets the value synchronously, so observers see it without waiting for disk.
        if (cacheValue != null && cacheValue.javaClass.canonicalName == keyName) {
            try {
                super.setValue(cacheValue as T)
            } catch (e: Exception) {
                e.printStackTrace()
                //如果有任何错误则重新初始化
                readOldValue()
            }
        } else {
            readOldValue()
        }
    }

    /**
     * 重新读取以前保存的数据
     */
    private fun readOldValue() {
        // UNDISPATCHED runs up to the first suspension on the caller's thread. The lock is
        // therefore taken inside the constructor, before any setValue call can queue, and yield
        // then moves the disk read to Dispatchers.Default.
        GlobalScope.launch(Dispatchers.Default, start = CoroutineStart.UNDISPATCHED) {
            storeMutex.lock()
            try {
                yield()
                val old = readFromDataStore(typeValue)
                // The value is posted only when it differs from the default, so with an empty
                // store the LiveData keeps no value at all.
                if (old != typeValue)
                    withContext(Dispatchers.Main) {
                        super.setValue(old)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                storeMutex.unlock()
            }
        }
    }

    /**
     * 如果是基本数据类型则直接读取, 其他类型则从JSON反序列化
     */
    open fun readFromDataStore(typeValue: T): T {
        if (keyName.isBlank()) return typeValue
        if (cacheStore.containsKey(keyName)) {
            val result: Any? = when (typeValue) {
                is Int -> {
                    cacheStore.readInt(keyName, typeValue)
                }
                is Long -> {
                    cacheStore.readLong(keyName, typeValue)
                }
                is Double -> {
                    cacheStore.readDouble(keyName, typeValue)
                }
                is Float -> {
                    // CacheStore offers only a key-only Float read. containsKey above has already
                    // confirmed the key is present.
                    cacheStore.readFloat(keyName)
                }
                is Boolean -> {
                    cacheStore.readBool(keyName, typeValue)
                }
                is String -> {
                    cacheStore.readString(keyName, typeValue)
                }
                else -> {
                    val jsonStr = cacheStore.readString(keyName, "")
                    return if (jsonStr.isNullOrBlank()) {
                        typeValue
                    } else {
                        // For example, typeValue User() with stored {"name":"a"} yields a new User
                        // with name a, parsed into typeValue's runtime class.
                        JSON.parseObject(jsonStr, typeValue!!.javaClass)
                    }
                }
            }
            return (result as? T) ?: typeValue
        }
        return typeValue
    }

    /**
     * When false, every setValue notifies observers and rewrites MMKV, even if the value
     * serializes to the same JSON.
     */
    var sameValueIgnore: Boolean = true

    override fun setValue(value: T?) {
        // Returns at once. The LiveData value changes later on the main thread, so getValue right
        // after the call may still return the old value.
        GlobalScope.launch(Dispatchers.Default, start = CoroutineStart.UNDISPATCHED) {
            storeMutex.withLock {
                yield()
                val oldValue = super@DataStoreLiveData.getValue()
                //避免相同值的重复赋值
                if (!(sameValueIgnore && oldValue != null && value != null
                            && JSON.toJSONString(oldValue) == JSON.toJSONString(value))) {
                    withContext(Dispatchers.Main) {
                        super@DataStoreLiveData.setValue(value)
                    }
                    //如果值不一样的话再写dataStore,减少IO
                    try {
                        writeToDateStore(value)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 这个是公开方法, 外部可以重写, 重写之后无法写入底层的mmkv
     */
    open fun writeToDateStore(value: T?) {
        if (keyName.isBlank()) return
        if (value == null) {
            cacheStore.removeValueForKey(keyName)
            mLruCache.remove(keyName)
        } else {
            // The branch follows typeValue, not value. CacheStore.write then picks the MMKV type
            // from value's runtime class.
            if (typeValue is Int ||
                typeValue is Long ||
                typeValue is Double ||
                typeValue is Float ||
                typeValue is Boolean ||
                typeValue is String) {
                //存储简单数据
                cacheStore.write(keyName, value)
            } else {
                //存储复杂对象
                val jsonStr = JSON.toJSONString(value)
                cacheStore.write(keyName, jsonStr)
            }
            // Updating the LRU cache lets an instance constructed later for the same class start
            // with this value synchronously.
            mLruCache.put(keyName, value)
        }

    }

    companion object {
        private const val KEY_MMKV_STORE = "XComDataStoreLiveData"

        /**
         * key为类名, 所以preCache需要提前知道想要获取的是什么类型
         */
        fun preCache(tarCls: Class<*>) {
            val cacheStoreWithKey = CacheStore.getCacheStoreWithKey(KEY_MMKV_STORE)
            val cacheKeyName = tarCls.canonicalName ?: ""
            // Only a string read is attempted, so this warms the cache just for classes stored as
            // JSON. A later constructor call for tarCls then skips the background load.
            val jsonData = cacheStoreWithKey.readString(cacheKeyName)
            if (!jsonData.isNullOrBlank()) {
                try {
                    val obj = JSON.parseObject(jsonData, tarCls)
                    mLruCache.put(cacheKeyName, obj)
                } catch (e: Exception) {
                    //容错
                    e.printStackTrace()
                }
            }
        }

        /**
         * 清除指定优先保存对象缓存
         */
        fun clear(tarCls: Class<*>) {
            val cacheKeyName = tarCls.canonicalName ?: ""
            // Only the in-memory entry goes. The MMKV data stays and is loaded again by the next
            // instance.
            mLruCache.remove(cacheKeyName)
        }

        /**
         * 清除所有优先保存对象缓存
         */
        fun clearAll() {
            // MMKV contents are untouched, so new instances fall back to the background load.
            mLruCache.evictAll()
        }

        /**
         * Holds at most 30 entries, one per class name, shared by every instance in the process.
         */
        val mLruCache = LruCache<String, Any>(30)
    }
}
