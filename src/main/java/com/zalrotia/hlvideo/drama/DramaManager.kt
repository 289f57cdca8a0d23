/*
 * Chooses drama source implementations by source-type string, keeps a cached drama list from the
 * server, and uploads drama catalogs page by page. factory and widget map a source type to an
 * IDramaFactory or IDramaWidget. requestDramaData rebuilds syncDramaList while holding
 * syncDramaListLock and with syncDramaListFlag set, so getSyncDramaData returns null instead of
 * reading a half-built list. syncDramaData runs three checks before calling uploadDrama: no upload
 * already running for that source, at least one minute since the last upload, and the current user
 * in the configured allow-list. uploadDrama asks the factory for one page and passes
 * DramaManagerUploadDramaClosure to handle the result; the retry closure calls uploadDrama again
 * with a higher retryCount.
 */
package com.zalrotia.hlvideo.drama

import android.app.Application
import android.util.Log
import com.bytedance.sdk.djx.DJXSdk
import com.zalrotia.common.ext.request
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.manager.UserManager
import com.zalrotia.common.network.Request
import com.zalrotia.common.util.TimeUtil
import com.zalrotia.hlvideo.bean.DramaBean
import com.zalrotia.hlvideo.bean.DramaUploadBean
import com.zalrotia.hlvideo.drama.factory.ApiDramaFactory
import com.zalrotia.hlvideo.drama.factory.CSJDramaFactory
import com.zalrotia.hlvideo.drama.factory.IDramaFactory
import com.zalrotia.hlvideo.drama.init.CSJInitUtil
import com.zalrotia.hlvideo.drama.widget.CSJDramaWidget
import com.zalrotia.hlvideo.drama.widget.IDramaWidget
import com.zalrotia.hlvideo.drama.widget.VideoDramaWidget
import com.cyvozo.ext.launchDefaultCatch
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object DramaManager {
    const val TAG: String = "DramaManager"

    const val SOURCE_TYPE_CSJ: String = "CSJ"
    const val SOURCE_TYPE_KS: String = "KS"
    const val SOURCE_TYPE_API: String = "API"
    const val SOURCE_TYPE_SUPPORT: String = "CSJ,KS"


    @Synchronized
    fun factory(sourceType: String?): IDramaFactory {
        // A null, KS or unknown source type gets ApiDramaFactory.
        return when (sourceType) {
            SOURCE_TYPE_CSJ -> {
                CSJDramaFactory()
            }

            SOURCE_TYPE_API -> {
                ApiDramaFactory()
            }

            else -> {
                ApiDramaFactory()
            }
        }
    }

    fun widget(sourceType: String?): IDramaWidget {
        // For the same null or unknown source type, widget returns CSJDramaWidget, while factory
        // returns ApiDramaFactory.
        return when (sourceType) {
            SOURCE_TYPE_CSJ -> {
                CSJDramaWidget()
            }

            SOURCE_TYPE_API -> {
                VideoDramaWidget()
            }

            else -> {
                CSJDramaWidget()
            }
        }
    }

    private const val UPLOAD_PAGE_SIZE = 10

    /**
     * True only while requestDramaData clears and refills syncDramaList.
     */
    @Volatile
    var syncDramaListFlag = false

    @Volatile
    var syncUpLoadingMap: MutableMap<String?, Boolean> = Collections.synchronizedMap(mutableMapOf())

    @Volatile
    var syncDramaList = Collections.synchronizedList(mutableListOf<DramaBean>())

    private val syncDramaListLock = Any()


    @Synchronized
    fun getSyncDramaData(dramaId: String, sourceType: String): DramaBean? {
        // Returns early while the list is being rebuilt, before waiting on the lock.
        if (syncDramaListFlag) {
            return null
        }
        synchronized(syncDramaListLock) {
            for (item in syncDramaList) {
                // The id is compared as a string, so an id of 42 matches "42". The first item
                // whose id and sourceType both match is returned.
                if ("${item.id}" == dramaId && item.sourceType == sourceType) {
                    return item
                }
            }
            return null
        }
    }

    @Synchronized
    fun init(application: Application, sourceType: String? = null) {
        // Every source type, including null, starts the CSJ SDK.
        when (sourceType) {
            SOURCE_TYPE_CSJ -> {
                CSJInitUtil.init(application)
            }
            else -> {
                CSJInitUtil.init(application)
            }
        }
    }

    fun initSuccess(sourceType: String?): Boolean {
        // Only CSJ can report success; any other value, including null, gives false.
        return when (sourceType) {
            SOURCE_TYPE_CSJ -> {
                DJXSdk.isStartSuccess()
            }

            else -> {
                false
            }
        }
    }

    @Synchronized
    fun requestDramaData() {
        // The rebuild runs on Dispatchers.Default. Null data leaves the list empty, and a bean
        // that DramaBean.newInstance turns into null is skipped.
        Request.getVideoData().request { data: List<DramaUploadBean>? ->
            CoroutineScope(Dispatchers.Default).launchDefaultCatch {
                synchronized(syncDramaListLock) {
                    syncDramaListFlag = true
                    syncDramaList.clear()
                    data?.forEach {
                        val stageBean: DramaBean? = DramaBean.newInstance(it)
                        if (stageBean != null) {
                            syncDramaList.add(stageBean)
                        }
                    }
                    syncDramaListFlag = false
                }
            }
        }
    }


    @Synchronized
    fun syncDramaData(sourceType: String?) {
        // A source with no entry in the map counts as not uploading.
        val syncFlag = syncUpLoadingMap[sourceType] ?: false
        Log.d(TAG, "syncDramaData:$sourceType, syncFlag = $syncFlag")
        if (syncFlag) {
            return
        }

        val lastUploadDramaTime = DataStoreManager.uploadDramaTimeMap[sourceType] ?: 0L
        Log.d(
            TAG,
            "syncDramaData:$sourceType, lastUploadDramaTime = ${TimeUtil.getMsDefault(
                lastUploadDramaTime
            )}"
        )
        // Example: if the last upload was 30,000 ms ago, this returns. A missing time defaults to
        // 0, so that check always passes.
        if ((System.currentTimeMillis() - lastUploadDramaTime) < 60 * 1000) {
            Log.d(TAG, "syncDramaData:$sourceType, 距离上次同步时间小于1分钟")
            return
        }

        val uploadVideoListUserId = DataStoreManager.globalConfig.upload_video_list_user_id
        val userIds: List<String>? = uploadVideoListUserId?.split(",")
        Log.d(TAG, "syncDramaData:$sourceType, userIds = $userIds")
        // The config is split on commas with no trimming, so "u1,u2" allows only the exact IDs
        // "u1" and "u2".
        if (userIds == null || userIds.isEmpty() || !userIds.contains(UserManager.userID)) {
            return
        }

        uploadDrama(sourceType)
    }

    @Synchronized
    fun uploadDrama(sourceType: String?, page: Int = 0, retryCount: Int = 1) {
        // The flag is set before the request, so a syncDramaData call made meanwhile returns
        // early.
        syncUpLoadingMap[sourceType] = true
        // Pages are counted from zero here but sent counted from one: page 0 requests page 1 with
        // 10 items.
        factory(sourceType).requestAllDrama(
            page + 1,
            UPLOAD_PAGE_SIZE,
            null,
            DramaManagerUploadDramaClosure(sourceType, page, retryCount)
        )
    }
}
