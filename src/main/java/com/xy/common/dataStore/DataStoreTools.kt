package com.xy.common.dataStore

import androidx.annotation.Keep
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * mmkv 属性委托: 以属性名(或指定的 key)为键, 存在 fileName 对应的 [CacheStore] 中
 */
@Keep
object DataStoreTools {

    /**
     * 基本类型直接存取, 其他类型以 JSON 存取
     */
    class MMKVCommonProperty<T>(
        private val defaultValue: T,
        private val key: String? = null,
        private val fileName: String,
    ) : ReadWriteProperty<Any?, T> {

        private val store: CacheStore get() = CacheStore.getCacheStoreWithKey(fileName)

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            val name = key ?: property.name
            val store = store
            if (!store.containsKey(name)) return defaultValue
            return when (defaultValue) {
                is String -> store.readString(name, defaultValue)
                is Int -> store.readInt(name, defaultValue)
                is Boolean -> store.readBool(name, defaultValue)
                is Long -> store.readLong(name, defaultValue)
                is Float -> store.readFloat(name)
                is Double -> store.readDouble(name, defaultValue)
                null -> store.readString(name)
                else -> store.readString(name)?.let { JSON.parseObject(it, defaultValue!!::class.java) } ?: defaultValue
            } as T
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            val name = key ?: property.name
            when (value) {
                null -> store.removeValueForKey(name)
                is String, is Int, is Boolean, is Long, is Float, is Double -> store.write(name, value)
                else -> store.write(name, JSON.toJSONString(value))
            }
        }
    }

    /**
     * 以 JSON 存取, 由 type 反序列化(保留泛型)
     */
    class MMKVJsonProperty<T>(
        private val type: TypeReference<T>,
        private val defaultValue: T,
        private val key: String? = null,
        private val fileName: String,
    ) : ReadWriteProperty<Any?, T> {

        private val store: CacheStore get() = CacheStore.getCacheStoreWithKey(fileName)

        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            val json = store.readString(key ?: property.name)
            return try {
                // a copy of the default when nothing is stored: callers change what they read, and the default is one object for the process
                JSON.parseObject(if (json.isNullOrBlank()) JSON.toJSONString(defaultValue) else json, type) ?: defaultValue
            } catch (e: Exception) {
                e.printStackTrace()
                defaultValue
            }
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            val name = key ?: property.name
            if (value == null) store.removeValueForKey(name) else store.write(name, JSON.toJSONString(value))
        }
    }
}
