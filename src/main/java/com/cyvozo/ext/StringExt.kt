/*
 * Provides extension helpers, mostly on String, for building and reading URL query strings,
 * parsing JSON, converting numbers with fallbacks, colouring text, copying to the clipboard and
 * caching images. URL building runs through addParams, which addRouterParam calls both on the
 * nested "url" query value and on the outer route; changeUrlParam then puts the re-encoded nested
 * value back in place. The readers (getRouterParams, getParams, getUrlParams, decodeArray) parse
 * with Uri or split the text, and swallow exceptions by returning an empty map, null or -1.
 * urlCacheFile names a file under the cache directory, urlCacheAsFile fills it on a coroutine, and
 * cacheExists judges its age.
 */
package com.cyvozo.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.fragment.app.FragmentActivity

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tencent.smtt.utils.Md5Utils
import com.cyvozo.manager.XThemeManger
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import com.xy.xframework.base.XBaseApplication

import f.k.a.o
import f.v.a.a_2

import java.io.File
import java.net.URLDecoder
import java.net.URLEncoder

import kotlin.math.abs

import kotlinx.coroutines.GlobalScope

/**
 * Json字符串 转 对象
 */
inline fun <reified T : Any?> String?.toObject(): T? {
    return try {
        if (this == null || this.isBlank()) {
            null
        } else {
            // The anonymous TypeReference subclass keeps the full reified type, so a generic
            // target such as a List of a data class parses with its element type.
            JSON.parseObject(this, object : TypeReference<T>() {})
        }
    } catch (e: Exception) {
        // Any parse failure gives null, the same result as null or blank input.
        null
    }
}

/**
 * String 转 SpannableStringBuilder
 */
fun String.toSpannableStringBuilder(color: Int? = null): SpannableStringBuilder {
    val ssb = SpannableStringBuilder(this)
    color?.let {
        // The span covers the whole text, and INCLUSIVE_EXCLUSIVE means text later inserted at the
        // start takes the colour while text appended at the end does not.
        ssb.setSpan(ForegroundColorSpan(it), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return ssb
}

/**
 * 拼接Map类型的参数
 */
fun String.addParams(map: Map<String, Any?>? = null): String {
    //URL地址
    val sb = StringBuilder()
    // Text lacking the router scheme and not starting with http (case-insensitive) gets the scheme
    // prefixed, e.g. with scheme "app", "mine/page" becomes "app:/mine/page".
    if (!this.contains(XThemeManger.routerScheme)) {
        //补齐协议等
        if (this.lowercase().startsWith("http")
            || this.lowercase().startsWith("https")
        ) {
            sb.append(this)
        } else {
            sb.append(XThemeManger.routerScheme)
            sb.append(":/")
            sb.append(this)
        }
    } else {
        sb.append(this)
    }
    //拼接参数
    if (!map.isNullOrEmpty()) {
        // The separator is chosen from the original string, so "a?x=1" gets "&" and "a" gets "?".
        if (this.contains("?")) {
            sb.append("&")
        } else {
            sb.append("?")
        }
        // Null values are skipped, and only String values are URL-encoded, so {"id"=5, "q"="a b"}
        // appends "id=5&q=a+b&" before the trailing "&" is trimmed.
        map.forEach { (key, value) ->
            value?.let { v ->
                sb.append(key)
                    .append("=")
                    .append(if (v is String) URLEncoder.encode(v.toString()) else v)
                    .append("&")
            }
        }
    }
    var params = sb.toString()
    if (params.isNotEmpty() && params.substring(params.length - 1) == "&") {
        params = params.substring(0, params.length - 1)
    }
    return params
}

/**
 * 拼接路由参数
 * @param h5Parameter 拼接在内置H5参数中
 * @param routerParameter 拼接在路由参数中
 */
fun String.addRouterParam(
    h5Parameter: Map<String, Any>? = null,
    routerParameter: Map<String, Any>? = null
): String {
    var resultUrl = this
    val uri = Uri.parse(this)
    // getQueryParameter returns the nested H5 address already decoded, so parameters can be added
    // to it as a plain URL.
    var realH5Url = uri.getQueryParameter("url")
    if (!h5Parameter.isNullOrEmpty()) {
        realH5Url = realH5Url?.addParams(h5Parameter)
    }
    realH5Url?.let {
        // Runs whenever a "url" parameter exists, even without h5Parameter, so that value is
        // always rewritten in UTF-8 encoded form.
        resultUrl = resultUrl.changeUrlParam("url", URLEncoder.encode(it, "utf-8"))
    }
    if (!routerParameter.isNullOrEmpty()) {
        // Copying into a LinkedHashMap keeps routerParameter's iteration order and matches
        // addParams' nullable-value map type.
        val params = LinkedHashMap<String, Any>()
        params.putAll(routerParameter)
        resultUrl = resultUrl.addParams(params)
    }
    return resultUrl
}

/**
 * 获取路由参数 + H5内置参数
 */
fun String.getRouterParams(): HashMap<String, String> {
    val params = HashMap<String, String>()
    try {
        // Uri.getQueryParameterNames throws on non-hierarchical URIs such as "mailto:", which the
        // catch turns into an empty map.
        val uri = Uri.parse(this)
        //获取路由参数
        uri.queryParameterNames?.let { paramsKey ->
            if (paramsKey.isNotEmpty()) {
                // Each name maps to its first decoded value, and blank values are left out.
                paramsKey.forEach { key ->
                    uri.getQueryParameter(key)?.let { value ->
                        if (value.isNotBlank()) {
                            params[key] = value
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return params
}

/**
 * 获取路段内的参数
 */
fun String.getParams(key: String): String? {
    return try {
        val uri = Uri.parse(this)
        // Returns the decoded first value, null when the key is absent, or an empty string when
        // the key has no value.
        uri.getQueryParameter(key)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * 获取URL参数
 */
fun String?.getUrlParams(): Map<String, Any> {
    val params = LinkedHashMap<String, Any>()
    try {
        // isNull also treats blank text and the literal "null" as empty.
        if (this.isNull()) {
            return params
        }
        // Pairs are separated by "@" and split on "=", with the value URL-decoded, e.g.
        // "a=1@b=x%20y" gives {a=1, b=x y}; pieces without "=" are dropped.
        this?.split("@")?.forEach { p ->
            val fp = p.split("=")
            if (fp.size >= 2) {
                params[fp[0]] = URLDecoder.decode(fp[1], "utf-8")
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return params
}

/**
 * 判断是否固定图片链接
 */
fun String?.isImage(): Boolean {
    if (this == null || this.isBlank()) {
        return false
    }
    try {
        // Only the path is tested, so a query such as "?w=1" does not hide the extension; the
        // match is case-sensitive and a null path returns false.
        Uri.parse(this).path?.let {
            return it.endsWith(".jpeg") || it.endsWith(".png") || it.endsWith(".jpg") || it.endsWith(
                ".webp"
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * 判断是否为PAG动画链接
 */
fun String?.isPagUrl(): Boolean {
    if (this == null || this.isBlank()) {
        return false
    }
    try {
        Uri.parse(this).path?.let {
            return it.endsWith(".pag")
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * 判断是否WebDialog地址
 */
fun String?.isWebDialog(): Boolean {
    // A plain substring test, so the marker may appear anywhere in the text.
    return this?.contains("/app/WebDialog") == true
}

/**
 * 字符串转浮点型
 */
fun String?.toFloatOrVal(v: Float = -1f): Float {
    // Null or unparsable text, such as "3.5x", returns v, which defaults to -1.
    return this?.toFloatOrNull() ?: v
}

/**
 * 字符串转双精度型
 */
fun String?.toDoubleOrVal(v: Double = -1.0): Double {
    return this?.toDoubleOrNull() ?: v
}

/**
 * 字符串转整数型
 */
fun String?.toIntOrVal(v: Int = -1): Int {
    return this?.toIntOrNull() ?: v
}

/**
 * 字符串转长整型
 */
fun String?.toLongOrVal(v: Long = -1): Long {
    return this?.toLongOrNull() ?: v
}

/**
 * 改变url里面的参数
 */
fun String.changeUrlParam(key: String, value: String): String {
    if (length > 0 && key.isNotEmpty()) {
        // The lookbehind makes the key match only at the start or after "?" or "&", so "id" does
        // not touch "uid=3"; every occurrence is replaced, an absent key leaves the text
        // unchanged, and escapeReplacement keeps "$" in the value literal. Example: "p?url=x&b=1"
        // with ("url", "y") gives "p?url=y&b=1".
        return Regex("(?<![^?&])(${Regex.escape(key)}=[^&]*)").replace(this, Regex.escapeReplacement("$key=$value"))
    }
    return this
}

/**
 * 按最大字数截取并追加省略号
 */
fun String.ellipsizeCut(maxCount: Int): String {
    // The extra 3 of capacity leaves room for the "..." suffix.
    val sb = StringBuilder(maxCount + 3)
    var count = 0.0
    this.toCharArray().forEach {
        // Keeps the first maxCount UTF-16 chars while counting all of them, so "abcdef" with 4
        // gives "abcd...", and text no longer than maxCount is returned unchanged.
        if (count < maxCount) {
            count += 1
            sb.append(it)
        } else {
            count += 1
        }
    }
    if (count > maxCount) {
        sb.append("...")
    }
    return sb.toString()
}

/**
 * 获取url文件扩展名
 */
fun String.getFileExt(): String {
    val start = lastIndexOf(".")
    // Returns the text after the last dot: "a/b.png" gives "png", "a." gives "" and text with no
    // dot gives "".
    return if (start >= 0 && start + 1 <= length) {
        substring(start + 1)
    } else {
        ""
    }
}

/**
 * 文案复制
 */
fun String.copy(context: Context) {
    val systemService = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // "Label" is the clip description label, and the copied text is passed as the plain-text
    // content.
    val mClipData = ClipData.newPlainText("Label", this)
    //将ClipData内容放到系统剪贴板里。
    systemService.setPrimaryClip(mClipData)
    o.i("复制成功")
}

/**
 * 判断当前字符串是否为Json字符串
 */
fun String.isJsonStr(): Boolean {
    val json = this.trim()
    // Only the outer brackets are checked after trimming, so "{x}" passes and "{x" fails; the
    // content is never parsed.
    return (json.startsWith("[") && json.endsWith("]")) || (json.startsWith("{") && json.endsWith(
        "}"
    ))
}

/**
 * 文本高亮展示
 */
fun SpannableStringBuilder.setColorSpan(
    color: String,
    start: Int,
    end: Int
): SpannableStringBuilder {
    try {
        // Color.parseColor throws on an unknown colour string and setSpan throws on invalid
        // indices; both are caught, and the builder comes back unchanged.
        val colorSpan = ForegroundColorSpan(Color.parseColor(color))
        setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return this
}

/**
 * 使用Glide预下载图片资源缓存
 */
fun String?.glidePreload(callback: ((Boolean, Any?) -> Unit)? = null) {
    // Null, blank or "null" input reports failure at once, without a Glide request.
    if (this.isNull()) {
        callback?.invoke(false, null)
        return
    }
    if (xThemeExtDebugFlag) {
        debugLog(msg = "glidePreload start imageUrl = $this", tag = "glidePreload")
    }
    // Using the application context means the request is not tied to any Activity lifecycle, and
    // asFile makes the result a file on disk.
    Glide.with(XBaseApplication.application)
        .asFile()
        .load(this)
        .priority(Priority.IMMEDIATE)
        .listener(
            object : RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>?,
                    isFirstResource: Boolean
                ): Boolean {
                    debugLog(msg = "glidePreload onLoadFailed imageUrl = ${this@glidePreload}", tag = "glidePreload")
                    callback?.invoke(false, null)
                    // Returning false lets Glide continue its normal handling of the target after
                    // the callback.
                    return false
                }

                override fun onResourceReady(
                    resource: File?,
                    model: Any?,
                    target: Target<File>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    if (xThemeExtDebugFlag) {
                        debugLog(msg = "glidePreload onResourceReady imageUrl = ${this@glidePreload}", tag = "glidePreload")
                    }
                    // The callback receives the downloaded File as its second argument.
                    callback?.invoke(true, resource)
                    return false
                }
            }
        )
        .preload()
}

/**
 * 判断文件缓存是否存在且未过期，默认有效期10分钟
 */
fun File.cacheExists(limitTime: Long = (1000 * 60 * 10).toLong()): Boolean {
    val currentTimeMillis = System.currentTimeMillis()
    // The default limit is 600000 ms; abs lets a timestamp in the future also count when it is
    // within the limit, and empty files never count.
    return exists() && length() > 0 && abs(lastModified() - currentTimeMillis) < limitTime
}

/**
 * 获取图片缓存
 */
fun String.urlCacheFile(): File {
    // The name is the MD5 of the trimmed URL plus getFileExt, so the same URL always maps to the
    // same file.
    val md5 = Md5Utils.getMD5(this.trim())
    val cacheDirFile = File(XBaseApplication.application.cacheDir, "fic")
    try {
        if (!cacheDirFile.exists()) {
            cacheDirFile.mkdirs()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return File(cacheDirFile, "$md5.${getFileExt()}")
}

/**
 * 对一个文件进行缓存
 */
fun String.urlCacheAsFile() {
    val imgUrl = trim()
    if (imgUrl.isBlank()) {
        return
    }
    // submit().get() below blocks until the download ends, so this work must stay off the main
    // thread.
    GlobalScope.launchIOCatch {
        val fileCache = urlCacheFile()
        // Any existing file skips the download, whatever its age; callers check freshness
        // separately with cacheExists.
        if (!fileCache.exists()) {
            //通过Glide下载
            try {
                val file = Glide.with(XBaseApplication.application)
                    .downloadOnly()
                    .load(imgUrl)
                    .priority(Priority.IMMEDIATE)
                    .submit()
                    .get()
                if (file != null && file.exists()) {
                    //缓存到本地
                    fileCache.createNewFile()
                    fileCache.apply {
                        file.copyTo(fileCache, true)
                        // Resetting lastModified to now makes cacheExists measure age from the
                        // copy, not from Glide's cache entry.
                        setLastModified(System.currentTimeMillis())
                    }
                } else {
                    // A missing download leaves no file behind.
                    fileCache.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/**
 * String的Drawable解码宽高，支持width/height以及w/h参数
 * @return IntArray 0索引是宽 1索引是高度
 */
fun String?.decodeArray(): IntArray {
    // -1 marks a dimension that is absent or not an integer.
    val bounds = intArrayOf(-1, -1)
    try {
        val urlPath = this
        Uri.parse(urlPath).let {
            // "width" is preferred over "w", and a non-integer value falls through to the next
            // choice, e.g. "x.png?w=100&height=50" gives [100, 50].
            bounds[0] = it.getQueryParameter("width")?.toIntOrNull()
                ?: it.getQueryParameter("w")?.toIntOrNull()
                        ?: -1
            bounds[1] = it.getQueryParameter("height")?.toIntOrNull()
                ?: it.getQueryParameter("h")?.toIntOrNull()
                        ?: -1
        }
        // Runs only in dev builds, and calls o.i only for PAG addresses that lack a width or
        // height.
        if (XBaseConfig.isDev) {
            if (bounds[0] == -1 || bounds[1] == -1) {
                val isPagUrl = isPagUrl()
                if (isPagUrl) {
                    o.i("图片地址未配置宽高")
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return bounds
}

/**
 * 判断字符串是否为null或者0
 */
fun String?.isNullOrZero(): Boolean {
    // Blank, "null" and "0" (trimmed) count as true; "0.0" and "00" do not.
    if (this == null || this.isBlank()) {
        return true
    }
    if (this.trim() == "null") {
        return true
    }
    if (this.trim() == "0") {
        return true
    }
    return false
}

/**
 * 检测当前是否为webp图片
 */
fun String?.isWebpUrl(): Boolean {
    if (this == null || this.isBlank()) {
        return false
    }
    try {
        Uri.parse(this).path?.let {
            return it.endsWith(".webp")
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * 检测当前数据是否为null
 */
fun String?.isNull(): Boolean {
    if (this == null || this.isBlank()) {
        return true
    }
    if (this.trim() == "null") {
        return true
    }
    return false
}

/**
 * 增加系列参数
 */
fun String.withParams(vararg paramArray: Pair<String, Any?>): String {
    // Capacity assumes about 16 chars per parameter; it only pre-sizes the buffer.
    val sb = StringBuilder(length + (paramArray.size * 16))
    sb.append(this)
    sb.append(if (contains("?")) "&" else "?")
    paramArray.forEach { p ->
        val key = p.first
        val value = p.second
        // Null values add no pair, and String values are URL-encoded while others use toString.
        if (value != null) {
            sb.append(key)
                .append("=")
                .append(if (value is String) URLEncoder.encode(value) else value)
                .append("&")
        }
    }
    if (sb.endsWith("&")) {
        sb.deleteCharAt(sb.length - 1)
    }
    return sb.toString()
}

/**
 * 增加系列参数
 */
fun String.withParams(key: String, value: Any?): String {
    // A null value leaves the text unchanged, so no separator is added.
    return if (value == null) {
        this
    } else {
        StringBuilder(length + key.length + 10)
            .append(this)
            .append(if (contains("?")) "&" else "?")
            .append(key)
            .append("=")
            .append(if (value is String) URLEncoder.encode(value) else value)
            .toString()
    }
}

/**
 * 筛选出尚未授予的系统权限
 */
fun List<String>?.checkPermissions(activity: FragmentActivity): List<String> {
    val arrayList = ArrayList<String>()
    this?.forEach {
        // Keeps each permission for which a_2.c(activity, it) is false, in list order; a null list
        // gives an empty list.
        if (!a_2.c(activity, it)) {
            arrayList.add(it)
        }
    }
    return arrayList
}

/** 静态写法: [String.getParams] */
@JvmName("getParamsOf")
fun getParams(url: String?, key: String): String? = url?.getParams(key)

/** 静态写法: [String.getUrlParams] */
@JvmName("getUrlParamsOf")
fun getUrlParams(url: String?): Map<String, Any> = url.getUrlParams()

/** 静态写法: [String.isNull] */
@JvmName("isNullOf")
fun isNull(str: String?): Boolean = str.isNull()

/** 静态写法: [String.decodeArray] */
@JvmName("decodeArrayOf")
fun decodeArray(str: String?): IntArray = str.decodeArray()
