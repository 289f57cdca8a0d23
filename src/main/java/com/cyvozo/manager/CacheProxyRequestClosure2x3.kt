/*
 * Wraps a data callback and then caches the data. When cr succeeded and the proxy is in
 * RESPONSE_DIF_TWICE, the callback runs inside withContextMain only if the new data's JSON differs
 * from cr.data's JSON; otherwise it runs directly. Either way, the data is then written as UTF-8
 * JSON to cr.mLocalCacheFileName unless that path is blank.
 */
package com.cyvozo.manager

import com.cyvozo.ext.withContextDefault
import com.cyvozo.ext.withContextMain
import com.xy.common.ext.toJsonString
import com.xy.network.XResponse
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter

/**
 * 请求"对比"数据 - 网络数据比较、数据缓存
 */
class CacheProxyRequestClosure2x3<T : Any>(
    private val cr: XResponse<T>,
    private val proxy: CacheProxy<T, *>,
    private val scope: CoroutineScope,
    private val successForData: (suspend (data: T) -> Unit)?
) : suspend (T) -> Unit {
    override suspend fun invoke(data: T) {
        //二次对比，数据变化时才回调
        if (cr.isSuccess() && proxy.stage == CacheStage.RESPONSE_DIF_TWICE) {
            withContextDefault {
                // If both serialize to the same string the callback is skipped, yet the file write
                // below still happens.
                if (cr.data.toJsonString() != data.toJsonString()) {
                    withContextMain {
                        try {
                            successForData?.invoke(data)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } else {
            try {
                successForData?.invoke(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //响应数据缓存
        val path = cr.mLocalCacheFileName
        if (path.isNotBlank()) {
            withContextDefault {
                //缓存数据到本地文件
                try {
                    // Writes that share this path String object cannot interleave.
                    synchronized(path) {
                        val file = File(path)
                        // Any earlier cache file is removed before the new JSON is written.
                        file.delete()
                        val out = FileOutputStream(file)
                        val os = OutputStreamWriter(out, Charsets.UTF_8)
                        os.write(data.toJsonString())
                        os.flush()
                        os.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
