package com.zalrotia.common.manager

import com.zalrotia.hlvideo.bean.LocalInfoBean
import kotlinx.coroutines.CoroutineScope

// Coroutine body that stores the circle task local info map in DataStoreManager.
class DataStoreManagerSaveCircleLocalInfoClosure(
    private val map: HashMap<String, LocalInfoBean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each invoke assigns the map captured at construction, so repeated runs pass the same
        // instance.
        DataStoreManager.circleTaskLocalInfo = map
    }
}
