/*
 * Provides helper functions for clipboard copying, reading asset files, media duration, URL type
 * checks and image preloading. Clipboard copying and asset reading get their context from
 * MyApplication.instance, and preloading uses XBaseApplication.application, so both must be set
 * before these run. The URL checks parse the string and test only the path's ending.
 */
package com.zalrotia.common.constant

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.content.res.AssetManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.bumptech.glide.Glide
import com.zalrotia.common.MyApplication
import com.xy.xframework.base.XBaseApplication
import f.k.a.o
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * 复制内容到剪切板
 */
fun String.copy() {
    val clipboard =
        MyApplication.instance.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Label", this)
    clipboard.setPrimaryClip(clip)
    o.i("复制成功")
}

/**
 * 加载assets文件
 */
fun getAssetsJson(fileName: String): String {
    //将json数据变成字符串
    val stringBuilder = StringBuilder()
    // Lines are joined with no separators, so "{\n}" becomes "{}". An IOException, such as a
    // missing file, is printed and whatever was read so far is returned, which is empty if opening
    // failed.
    try {
        //获取assets资源管理器
        val assetManager: AssetManager = MyApplication.instance.assets
        //通过管理器打开文件并读取
        val bf = BufferedReader(
            InputStreamReader(
                assetManager.open(fileName)
            )
        )
        while (true) {
            // readLine returns null at end of stream, and the elvis break ends the loop.
            val line: String = bf.readLine() ?: break
            stringBuilder.append(line)
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return stringBuilder.toString()
}

@Throws(IOException::class)
fun getAudioDuration(audioFilePath: String?): Long {
    // Starting at 0 makes any failure fall through to a 0 result.
    var duration: Long? = 0L
    val retriever = MediaMetadataRetriever()

    try {
        // Errors from a null or unreadable path are caught and printed, and the finally block
        // still releases the retriever.
        retriever.setDataSource(audioFilePath)

        // 获取音频文件的时长信息（以毫秒为单位）
        duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // 释放资源
        retriever.release()
    }
    // Missing duration metadata gives null, which maps to 0; otherwise the value is in
    // milliseconds, so a 3.5 s clip returns 3500.
    return duration ?: 0L
}

/**
 * 判断url是否是图片类型
 */
fun String?.isImage(): Boolean {
    if (isNullOrBlank()) return false
    return try {
        val path = Uri.parse(this).path
        path?.endsWith(".jpeg") == true
                || path?.endsWith(".png") == true
                || path?.endsWith(".jpg") == true
                || path?.endsWith(".webp") == true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * 判断url是否是pag类型
 */
fun String?.isPagUrl(): Boolean{
    if (isNullOrBlank()) return false
    return try {
        val path = Uri.parse(this).path
        // This applies the same path-suffix rule as isImage, with a single extension.
        path?.endsWith(".pag") == true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * 判断url是否是svga类型
 */
fun String?.isSvgaUrl(): Boolean{
    if (isNullOrBlank()) return false
    return try {
        val path = Uri.parse(this).path
        path?.endsWith(".svga") == true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * 判断url是否是vapg类型
 */
fun String?.isVapgUrl(): Boolean{
    if (isNullOrBlank()) return false
    return try {
        val path = Uri.parse(this).path
        // Under this check, any path ending in ".mp4" counts as this type.
        path?.endsWith(".mp4") == true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * 判断url是否是webp类型
 */
fun String?.isWebpUrl(): Boolean{
    if (isNullOrBlank()) return false
    return try {
        val path = Uri.parse(this).path
        // ".webp" is also accepted by isImage, so such a URL passes both checks.
        path?.endsWith(".webp") == true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * 预加载图片
 */
fun preLoadImg(url :String?){
    // This fetches the URL into Glide's cache without a display target, and the nullable url is
    // handed to Glide unchecked.
    Glide.with(XBaseApplication.application).load(url).preload()
}
