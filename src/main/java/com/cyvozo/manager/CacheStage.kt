/*
 * Describes a caching policy as one mutable integer, validTimeMs, with equality and hashing based
 * only on that value, plus shared preset instances.
 */
package com.cyvozo.manager

/**
 * 缓存阶段
 */
class CacheStage(var validTimeMs: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CacheStage

        return validTimeMs == other.validTimeMs
    }

    override fun hashCode(): Int {
        // The hash is the value itself, so it stays consistent with equals as long as validTimeMs
        // is not changed while the object sits in a hashed collection.
        return validTimeMs
    }

    companion object {

        //缓存60分钟
        val RESPONSE_TIME_60MIN by lazy {
            // 1000 * 60 * 60 = 3,600,000 ms; each preset is created lazily once and shared, so
            // assigning its var changes it for every user.
            CacheStage(1000 * 60 * 60)
        }

        //缓存5分钟
        val RESPONSE_TIME_5MIN by lazy {
            CacheStage(1000 * 60 * 5)
        }

        //缓存10分钟
        val RESPONSE_TIME_10MIN by lazy {
            CacheStage(1000 * 60 * 10)
        }

        //响应两次
        val RESPONSE_TWICE by lazy {
            CacheStage(1)
        }

        //变化在2次
        val RESPONSE_DIF_TWICE by lazy {
            CacheStage(2)
        }

        //无缓存
        val NONE by lazy {
            // Because equality compares only the value, any CacheStage(0) equals NONE.
            CacheStage(
                0
            )
        }
    }
}
