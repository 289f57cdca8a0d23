/*
 * Endless once-a-second watchdog that tops up preload channels: whenever preLoadPipeList holds
 * fewer pipes than preLoadNumInDuring, it calls preloadAd on the main thread.
 */
package com.zalrotia.xadv4.adLoad

import com.zalrotia.xadv4.manage.XAdDataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class XAdLoadManagerStartCountClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 每秒检查一次，预加载通道数不足配置数量时在主线程补充预加载
        delay(1000L)
        while (true) {
            // With no init config, the target defaults to one channel.
            val num = XAdDataStoreManager.adInitConfig?.preLoadNumInDuring?:1
            if (XAdLoadManager.preLoadPipeList.size < num) {
                withContext(Dispatchers.Main){
                    XAdLoadManager.preloadAd()
                }
            }
            delay(1000L)

        }
    }
}
