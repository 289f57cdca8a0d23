package com.cyvozo.manager

import com.cyvozo.ext.withContextDefault
import com.xy.common.ext.toJsonString
import com.xy.network.XResponse

import kotlinx.coroutines.CoroutineScope

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter

class CacheProxyRequestClosure3x3(
        private val scope: CoroutineScope,
        private val cr: XResponse,
        private val successForData: (suspend (Any?) -> Unit)?
) : suspend (Any?) -> Unit {

    override suspend fun invoke(data: Any?) {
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
                        synchronized(this@apply) {
                            val cacheFile = File(this@apply)
                            cacheFile.delete()
                            OutputStreamWriter(FileOutputStream(cacheFile), Charsets.UTF_8).run {
                                write(data.toJsonString())
                                flush()
                                close()
                            }
                        }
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
