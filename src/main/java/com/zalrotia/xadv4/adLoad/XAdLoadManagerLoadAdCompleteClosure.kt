/*
 * Runs after an ad load finishes. It waits loadDelayTime, then on the main thread frees that ad's
 * channel and starts the next load of the same kind: startPreLoad for preload channels, loadNextAd
 * for business channels.
 */
package com.zalrotia.xadv4.adLoad

import com.xy.common.ext.debugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class XAdLoadManagerLoadAdCompleteClosure(
    private val loadDelayTime: Long,
    private val adId: String?,
    private val isPreLoadPipe: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(loadDelayTime)
        withContext(Dispatchers.Main){
            debugLog(
                "广告加载完成，延迟${loadDelayTime}毫秒结束，释放加载通道,adId=${adId}，加载下一个: isPreLoadPipe=${isPreLoadPipe}",
                "adLoadManager"
            )
            // Only the first pipe with a matching adId is removed; if none matches, the next load
            // still starts.
            if (isPreLoadPipe) {
                for (pipe in XAdLoadManager.preLoadPipeList) {
                    if (pipe.adId == adId) {
                        XAdLoadManager.preLoadPipeList.remove(pipe)
                        // Leaving the loop right after remove stops iteration over a list that was
                        // just changed.
                        break
                    }
                }
                XAdLoadManager.startPreLoad()
            } else {
                for (pipe in XAdLoadManager.businessPipeList) {
                    if (pipe.adId == adId) {
                        XAdLoadManager.businessPipeList.remove(pipe)
                        break
                    }
                }
                XAdLoadManager.loadNextAd()
            }
        }
    }
}
