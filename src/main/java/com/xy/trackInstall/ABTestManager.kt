/*
 * Keeps A/B test configuration as one JSON string in the persistent store and answers every query
 * by parsing that string again. saveAbTestData serializes an entity into
 * TrackInstallDataStoreManager.abTestData. Each getter goes through getABTestInfoFromLocal, which
 * returns null while the stored string is blank, so queries find nothing before the first save.
 */
package com.xy.trackInstall

import androidx.annotation.Keep
import com.alibaba.fastjson.JSON
import com.xy.trackInstall.bean.ABTestAdEntity
import com.xy.trackInstall.bean.ABTestBaseChildDataEntity
import com.xy.trackInstall.bean.ABTestBaseEntity

/**
 * AB 测试辅助类
 */
@Keep
object ABTestManager {

    /**
     * 保存 AB 测试数据
     */
    fun saveAbTestData(entity: ABTestBaseEntity?) {
        // A null entity leaves the earlier stored data in place rather than clearing it.
        entity?.let {
            TrackInstallDataStoreManager.abTestData = JSON.toJSONString(entity)
        }
    }

    /**
     * 获取广告实验信息列表
     */
    fun getAdExpList(): List<ABTestAdEntity> {
        return createAdExpList(getABTestInfoFromLocal())
    }

    private fun createAdExpList(data: ABTestBaseEntity?): List<ABTestAdEntity> {
        if (data == null) {
            return emptyList()
        }
        val list = ArrayList<ABTestAdEntity>()
        data.abTestInitData?.let { map ->
            for ((key, value) in map) {
                // This is a substring match, so any key containing "ad_exp" anywhere qualifies;
                // matching entries with a null exp_key are dropped.
                if (key.contains("ad_exp")) {
                    value.exp_key?.let {
                        list.add(ABTestAdEntity(it, value.group_id))
                    }
                }
            }
        }
        return list
    }

    /**
     * 根据 key 读取子实验信息
     */
    fun getABTestDataByKey(key: String): ABTestBaseChildDataEntity? {
        val abTestInfoFromLocal: ABTestBaseEntity? = getABTestInfoFromLocal()
        if (abTestInfoFromLocal?.abTestInitData != null) {
            try {
                // The try catches the exception from !! when the key maps to a null value, so such
                // a key yields null like a missing one.
                if (abTestInfoFromLocal.abTestInitData!!.containsKey(key))
                    return abTestInfoFromLocal.abTestInitData!![key]!!
            } catch (e: Exception) {
            }
        }
        return null
    }

    /**
     * 获取实验组相关信息
     */
    fun getExpId(): String? {
        return getABTestInfoFromLocal()?.expId
    }

    /**
     * 获取隔离组相关信息
     */
    fun getIsolId(): String? {
        return getABTestInfoFromLocal()?.isolId
    }

    private fun getABTestInfoFromLocal(): ABTestBaseEntity? {
        val abTestData = TrackInstallDataStoreManager.abTestData
        return if (abTestData.isBlank()) {
            null
        } else JSON.parseObject<ABTestBaseEntity>(abTestData, ABTestBaseEntity::class.java)
    }

    /**
     * True only when the key is present with a non-null child entry.
     */
    fun isInABTest(key: String): Boolean {
        return getABTestDataByKey(key) != null
    }
}
