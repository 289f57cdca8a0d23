/*
 * Wraps a success callback so that each delivered value is first passed to that callback and then
 * written as JSON to the response's local cache file. An exception thrown by the callback is
 * printed and does not stop the cache write. A blank mLocalCacheFileName skips the write entirely.
 */
package com.cyvozo.manager

import com.cyvozo.ext.withContextDefault
import com.xy.common.ext.toJsonString
import com.xy.network.XResponse

import kotlinx.coroutines.CoroutineScope

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter

class CacheProxyRequestClosure3x3<T>(
        private val scope: CoroutineScope,
        private val cr: XResponse<T>,
        private val successForData: (suspend (T) -> Unit)?
) : suspend (T) -> Unit {

    override suspend fun invoke(data: T) {
        try {
            successForData?.invoke(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cr.mLocalCacheFileName.run {
            //缓存目录必须有值
            takeIf { it.isNotBlank() }?.apply {
                // 将 data 以 JSON 写入缓存文件，失败时返回异常
                withContextDefault {
                    try {
                        // Locks on the file-name string object, so two writes using that same
                        // string instance cannot interleave.
                        synchronized(this@apply) {
                            val cacheFile = File(this@apply)
                            cacheFile.delete()
                            OutputStreamWriter(FileOutputStream(cacheFile), Charsets.UTF_8).run {
                                write(data.toJsonString())
                                flush()
                                close()
                            }
                        }
                        // The block yields null on success or the caught exception on failure, and
                        // invoke ignores either result.
                        null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e
                    }
                }
            }
        }
    }
}
