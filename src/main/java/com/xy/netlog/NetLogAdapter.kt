/*
 * Buffers log items as a JSON array in cache files and posts each file's text to the configured
 * URL. The file is deleted only after a successful response. onSaveLogs writes "[" only when the
 * file is empty and puts commas between entries, but never writes the closing bracket;
 * onFileUpload adds "]" before sending. Each entry merges the shared baseInfoMap with the item's
 * time, message and tag. updateBaseInfo, updateUserId and the optional info callback fill that
 * map.
 */
package com.xy.netlog

import com.xy.netlog.network.HttpPostTask
import com.xy.netlog.network.ResultCallback
import android.app.Application
import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.xy.netlog.adapter.Item
import com.xy.netlog.adapter.NetLogBaseAdapter
import com.xy.netlog.bean.BaseInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.util.HashMap
import java.util.LinkedList

class NetLogAdapter(context: Application) : NetLogBaseAdapter() {

    private val baseInfoMap = HashMap<String, Any>() //基础信息
    private val cacheFileRoot: File =
        File(context.cacheDir, "7f0df907385d9069ca093780bdc279e69")

    private var infoCallback: (() -> Map<String, Any>)? = null

    override fun onFileUpload(file: File) {
        val fis = FileInputStream(file)
        // The bracket is added only in memory, so the file on disk stays appendable: a file
        // holding "[{a},{b}" is posted as "[{a},{b}]".
        val content = InputStreamReader(fis, Charsets.UTF_8).buffered().readText() + "]"
        fis.close()
        val nFile = file.name
        val params: MutableMap<String, String> = HashMap()
        HttpPostTask(getUrl(), content, params, 1, object : ResultCallback<String?>() {
            override fun onParseResponse(result: String?): String {
                return result ?: "null"
            }

            override fun onFailure(code: Int, errorMessage: String?) {
                Log.i("netlog", "onFailure code=$code errorMessage=$errorMessage")
            }

            override fun onResponse(response: String?) {
                Log.i("netlog", "onResponse response=$response")
                // Deletion happens only here, so a failed post leaves the file and its entries in
                // place.
                file.delete()
            }

            /**
             * 结果请求后的调用，不管成功还是失败都回调
             */
            override fun onAfter() {
                Log.i("netlog", "request end $nFile")
            }
        }.apply {
            // apply logs the start message before run() is invoked on the task.
            Log.i("netlog", "request start $nFile")
        }).run()
    }

    /**
     * 以JSON数组的形式追加写入日志
     */
    override fun onSaveLogs(logs: LinkedList<Item>, file: File) {
        val fos = FileOutputStream(file, true)
        var first = true
        // Opening in append mode does not truncate, so a non-empty length means earlier entries
        // exist and the first new entry needs a leading comma.
        if (file.length() == 0L) {
            first = true
            fos.write("[".toByteArray())
        } else {
            first = false
        }
        val dot = ",".toByteArray()
        // The same map is reused for every item. The three trace keys are overwritten on each pass
        // and serialized right away, so each written entry holds its own item's values. A
        // base-info key with the same name is replaced.
        val sendMap = HashMap<String, Any?>()
        sendMap.putAll(baseInfoMap)
        for (item in logs) {
            sendMap["trace_time"] = item.timeStr
            sendMap["trace_data"] = item.msg
            sendMap["trace_tag"] = item.tag
            if (first) {
                first = false
            } else {
                fos.write(dot)
            }
            fos.write(JSON.toJSONBytes(sendMap))
        }
        fos.flush()
        fos.close()
    }

    override fun getCacheRootDir(): File {
        return cacheFileRoot
    }

    fun setBaseInfoCallback(callback: () -> Map<String, Any>) {
        infoCallback = callback
    }

    /**
     * 更新基础数据
     */
    override fun updateBaseInfo(baseInfo: BaseInfo?) {
        baseInfo?.also {
            // fastjson turns the bean's properties into a JSONObject. Null property values are
            // stored as empty strings so the key still appears in entries. A null baseInfo skips
            // this, but the callback below still runs.
            val to = JSON.toJSON(baseInfo)
            if (to is JSONObject) {
                for ((key0, value0) in to) {
                    try {
                        key0?.also {
                            var value = value0
                            if (value == null) {
                                value = ""
                            }
                            baseInfoMap[key0] = value
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        callInfoBase()
    }

    /**
     * Only three keys are read from the callback's map; their "$" prefix is dropped. A key that is
     * absent keeps its previous value in baseInfoMap.
     */
    private fun callInfoBase() {
        infoCallback?.also {
            val map = it()
            "\$session_id".also { id ->
                map[id]?.also { value ->
                    baseInfoMap["session_id"] = value
                }
            }
            "\$app_channel".also { key ->
                map[key]?.also { value ->
                    baseInfoMap["app_channel"] = value
                }
            }
            "\$track_channel".also { key ->
                map[key]?.also { value ->
                    baseInfoMap["track_channel"] = value
                }
            }
        }
    }

    override fun updateUserId(userId: String?) {
        // A null or blank id is recorded as "0".
        if (userId.isNullOrBlank()) {
            baseInfoMap["ua_user_id"] = "0"
        } else {
            baseInfoMap["ua_user_id"] = userId
        }
        callInfoBase()
    }
}
