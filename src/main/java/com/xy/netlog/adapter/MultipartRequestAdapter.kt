/*
 * Buffers log messages in a file and uploads that file as a multipart form together with app,
 * device and user fields. updateBaseInfo and updateUserId set the fields that onFileUpload later
 * sends, while onSaveLogs appends the raw message bytes to the file. Subclasses can override
 * onSaveLogs and useGzip together to change the file format and the matching gzip form flag.
 */
package com.xy.netlog.adapter

import android.content.Context

import com.xy.netlog.R
import com.xy.netlog.bean.BaseInfo
import com.xy.netlog.network.MultipartRequest

import com.orhanobut.logger.Logger

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.LinkedList

open class MultipartRequestAdapter(private val context: Context) : NetLogBaseAdapter() {
    private val cacheFileRoot = File(context.cacheDir, "700df907385d9069ca093780bdc279e69")
    private var appName = "defAppName"
    private var clientModel = "defClientModel"
    private var deviceId = "defDeviceId"
    private var uaUserId = "0"

    override fun getCacheRootDir(): File {
        return cacheFileRoot
    }

    open fun useGzip(): Boolean {
        return false
    }

    /**
     * When baseInfo or any of its fields is null, the value falls back to the same default the
     * property starts with; appName always comes from the app_name string resource.
     */
    override fun updateBaseInfo(baseInfo: BaseInfo?) {
        appName = context.getString(R.string.app_name)
        clientModel = baseInfo?.model ?: "defClientModel"
        deviceId = baseInfo?.device_id ?: "defDeviceId"
        uaUserId = baseInfo?.ua_user_id ?: "0"
    }

    override fun updateUserId(userId: String?) {
        uaUserId = userId ?: "0"
    }

    override fun onSaveLogs(logs: LinkedList<Item>, file: File) {
        FileOutputStream(file, true).use {
            for (item in logs) {
                it.write(item.msg.toByteArray())
            }
        }
    }

    override fun onFileUpload(file: File) {
        val url = getUrl()
        // Without a URL nothing is sent and the file is left untouched.
        if (url == null) return
        val muRequest = MultipartRequest(url)
        muRequest.startMultipart()
        muRequest.addFormField("appName", appName)
        muRequest.addFormField("clientModel", clientModel)
        muRequest.addFormField("deviceId", deviceId)
        muRequest.addFormField("uaUserId", uaUserId)
        muRequest.addFormField("gzip", useGzip().toString())
        muRequest.addFilePart("log_file", "log.txt", FileInputStream(file))
        muRequest.finishMultipart()
        val responseCode = muRequest.responseCode
        val response = muRequest.getResponseString()
        val str = "responseCode=$responseCode result=$response"
        Logger.t("@QA").d(str)
        muRequest.disconnect()
        // The file is deleted only after a 2xx status, so a failed upload leaves the logs on disk.
        if (responseCode in 200..299) file.delete()
    }
}
