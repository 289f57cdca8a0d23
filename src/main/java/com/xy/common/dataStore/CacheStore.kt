/*
 * Wraps an MMKV key-value store with typed read helpers, one write method that picks the storage
 * type from the value's runtime class, key removal, and truncation of a file in the MMKV root
 * directory. Instances come only from the companion getters, which keep one wrapper per store name
 * in a shared map, so repeated calls return the same object. init must run first, because MMKV has
 * to be initialized before defaultMMKV or mmkvWithID can open a store.
 */
package com.xy.common.dataStore

import android.content.Context
import android.os.Parcelable
import androidx.annotation.Keep
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.FileOutputStream
import java.util.HashMap

@Keep
class CacheStore private constructor(private val mmkv: MMKV) {


    fun readString(key: String): String? {
        return mmkv.decodeString(key)
    }

    fun readString(key: String, defaultValue: String): String {
        // A null from decodeString becomes an empty string, so this overload never returns null.
        return mmkv.decodeString(key, defaultValue) ?: ""
    }

    fun readBool(key: String, defaultValue: Boolean = false): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }

    fun readInt(key: String): Int {
        return mmkv.decodeInt(key)
    }

    fun readInt(key: String, defaultValue: Int): Int {
        return mmkv.decodeInt(key, defaultValue)
    }

    fun readLong(key: String): Long {
        return mmkv.decodeLong(key)
    }

    fun readLong(key: String, defaultValue: Long): Long {
        return mmkv.decodeLong(key, defaultValue)
    }

    fun readFloat(key: String): Float {
        return mmkv.decodeFloat(key)
    }

    fun readDouble(key: String): Double {
        return mmkv.decodeDouble(key)
    }

    fun readDouble(key: String, defaultValue: Double): Double {
        return mmkv.decodeDouble(key, defaultValue)
    }

    fun readBytes(key: String): ByteArray? {
        return mmkv.decodeBytes(key)
    }

    fun <T : Parcelable> readParcelable(key: String, cls: Class<T>): T? {
        return mmkv.decodeParcelable(key, cls)
    }

    fun readStringSet(key: String): Set<String>? {
        return mmkv.decodeStringSet(key)
    }

    /**
     * Each branch smart-casts value so the matching MMKV encode overload is chosen. Any other
     * type, such as a Short or a data class, is stored as its toString text and can only be read
     * back with readString. The result is the Boolean returned by encode.
     */
    fun write(key: String, value: Any): Boolean {
        return if (value is String) {
            mmkv.encode(key, value)
        } else if (value is Int) {
            mmkv.encode(key, value)
        } else if (value is Boolean) {
            mmkv.encode(key, value)
        } else if (value is Float) {
            mmkv.encode(key, value)
        }  else if (value is Long) {
            mmkv.encode(key, value)
        }  else if (value is Double) {
            mmkv.encode(key, value)
        }  else if (value is ByteArray) {
            mmkv.encode(key, value)
        }  else if (value is Parcelable) {
            mmkv.encode(key, value)
        } else {
            mmkv.encode(key, "$value")
        }
    }

    fun containsKey(key: String): Boolean {
        return mmkv.containsKey(key)
    }

    fun getAllKeys(): Array<String>? {
        return mmkv.allKeys()
    }

    fun removeValueForKey(key: String) {
        mmkv.removeValueForKey(key)
    }

    fun removeValuesForKeys(keys: Array<String>) {
        mmkv.removeValuesForKeys(keys)
    }

    fun clearAll() {
        mmkv.clearAll()
    }

    // 将mmkv根目录下的指定文件内容清空
    suspend fun cleanAll(fileName:String) {
        try {
            val file = File(MMKV.getRootDir() + "/"+fileName)
            if (file.exists()) {
                // Opening a FileOutputStream without append mode truncates the file to zero
                // length, and writing the empty array adds nothing. A missing file is left alone,
                // and any I/O error is printed and swallowed rather than thrown.
                val raf = FileOutputStream(file)
                raf.write(ByteArray(0))
                raf.flush()
                raf.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clearMemoryCache() {
        mmkv.clearMemoryCache()
    }

    companion object {

        /**
         * Keyed by store name. The default store uses "default", and multi-process stores are
         * prefixed with "multi_", so a multi-process and a single-process store with the same ID
         * get separate wrappers.
         */
        private val cacheMap = HashMap<String, CacheStore>()

        @JvmStatic
        @Synchronized
        fun getDefault(): CacheStore {
            return cacheMap.getOrPut("default") {
                val mmkv = MMKV.defaultMMKV()
                CacheStore(mmkv)
            }
        }

        @JvmStatic
        @Synchronized
        fun getCacheStoreWithKey(key: String): CacheStore {
            return cacheMap.getOrPut(key) {
                val mmkv = MMKV.mmkvWithID(key)
                CacheStore(mmkv)
            }
        }

        @JvmStatic
        @Synchronized
        fun getCacheStoreMulProcess(key: String): CacheStore {
            return cacheMap.getOrPut("multi_$key") {
                val mmkv = MMKV.mmkvWithID(key, MMKV.MULTI_PROCESS_MODE)
                CacheStore(mmkv)
            }
        }

        /**
         * Keeps MMKV.initialize from running more than once, so later calls do nothing.
         */
        private var isInit = false
        fun init(context: Context) {
            if (!isInit) {
                isInit = true
                MMKV.initialize(context)
            }
        }

    }
}
