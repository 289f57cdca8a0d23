/*
 * Extension helpers on strings for formatting amounts, truncating text, styling spans, parsing
 * JSON, and building and dispatching route URLs. Route strings get the freehappy:/ prefix unless
 * they already carry it or start with http. pageRouter, withParams and addWebCommonParameter
 * append query pairs after ? or &, depending on whether the input already holds a question mark.
 * String values are URL-encoded before appending, while getRouterParams reads values back through
 * Uri. navigation hands the prefixed string to RouterManager.
 */
package com.zalrotia.common.ext

import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

import androidx.fragment.app.FragmentActivity

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import f.v.a.a_2
import com.zalrotia.common.manager.RouterManager
import com.zalrotia.common.util.TrackUtil
import com.xy.common.base.XBaseConfig
import com.xy.xframework.extensions.format2F

import java.math.BigDecimal
import java.net.URLEncoder

/**
 * 保留两位小数
 */
fun String.coinFormat(): String {
    return BigDecimal(this).format2F()
}

/**
 * 字符串cut
 */
fun String.ellipsizeCut(maxCount: Int): String {
    // Keeps the first maxCount characters and only counts the rest. "abcdef" with maxCount 4 gives
    // "abcd...", while "abcd" comes back unchanged because the count never exceeds 4. The capacity
    // leaves room for the three-dot suffix.
    val builder = StringBuilder(maxCount + 3)
    var strLength = 0.0
    for (s in this.toCharArray()) {
        if (strLength < maxCount) {
            strLength += 1
            builder.append(s)
        } else {
            strLength += 1
        }
    }
    if (strLength > maxCount) {
        builder.append("...")
    }
    return builder.toString()
}

fun String.toSpannableStringBuilder(color: Int? = null): SpannableStringBuilder {
    val ssb = SpannableStringBuilder(this)
    // Without a color the builder holds the plain text and no span.
    if (color == null) return ssb
    ssb.setSpan(
        ForegroundColorSpan(color),
        0, this.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return ssb
}


fun SpannableStringBuilder.setColorSpan(
    color: String,
    start: Int,
    end: Int
): SpannableStringBuilder {
    // An unparsable color string makes Color.parseColor throw, and an out-of-range start or end
    // makes setSpan throw. Both are caught, so the builder comes back unchanged and chained calls
    // keep going.
    try {
        this.setSpan(
            ForegroundColorSpan(Color.parseColor(color)),
            start, end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return this
}

fun SpannableStringBuilder.setSizeSpan(
    size: Int,
    start: Int,
    end: Int
): SpannableStringBuilder {
    try {
        // The true flag makes size count as dip rather than pixels. A bad range is caught and the
        // builder is returned as it was.
        this.setSpan(
            AbsoluteSizeSpan(size, true),
            start, end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return this
}

/**
 * 获取路由对应参数
 */
fun String.getRouterParams(key: String):String? {
    // getQueryParameter returns the decoded first value for the key, or null when absent. It
    // throws for opaque URIs such as mailto: ones, which ends in the catch and yields null.
    try {
        val uri = Uri.parse(this)
       return uri.getQueryParameter(key)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * 获取路由的全部参数（跳过空值）
 */
fun String.getRouterParams():HashMap<String, String> {
    val params: HashMap<String,String> = HashMap()
    try {
        val uri = Uri.parse(this)
        val queryParameterNames = uri.queryParameterNames
        // A string with no query gives an empty map.
        if (queryParameterNames == null || queryParameterNames.isEmpty()) return params
        var key = ""
        var value = ""
        queryParameterNames.forEach { e ->
            key = e?:""
            value = uri.getQueryParameter(key)?:""
            // Keys with empty or whitespace-only values are dropped, so "p?a=1&b=" gives {a=1}.
            // For a repeated key, only its first value is read.
            if (!value.isNullOrBlank()) {
                params[key] = value
            }
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return params
}

/**
 * 替换参数
 */
fun String.changeUrlParam(key: String, value: String): String {
    if (!(this.isNotEmpty() && key.isNotEmpty())) return this
    // The lookbehind requires the key to start the string or follow ? or &. So key "id" matches in
    // "x?id=1" but not in "x?uid=1", and the value runs up to the next &. Every match is replaced,
    // and a string without the key is returned unchanged.
    val pattern ="(?<![^?&])("+Regex.escape(key)+"=[^&]*)"
    val reg: Regex = Regex(pattern)
    // escapeReplacement keeps any $ or backslash in the value literal instead of reading it as a
    // group reference.
    return reg.replace(this,Regex.escapeReplacement("$key=$value"))
}


/**
 * 给加上webBase默认的参数
 * */
fun String.addWebCommonParameter(): String {
    val builder = StringBuilder(this)
    var webCommonParameter = mutableMapOf<String,String>()
    // Takes the current tracking fields from TrackUtil, with empty strings for null ones.
    // mutableMapOf keeps this insertion order in the output.
    TrackUtil.run {
        webCommonParameter["item_id"] = item_id.orEmpty()
        webCommonParameter["part_no"] = part_no.orEmpty()
        webCommonParameter["skits_id"] = skits_id.orEmpty()
        webCommonParameter["skits_name"] = skits_name.orEmpty()
        webCommonParameter["skits_source"] = skits_source.orEmpty()
    }
    // Test builds also send netLog=1.
    if (XBaseConfig.isTest){
        webCommonParameter["netLog"] = "1"
    }

    if (this.contains("?")) builder.append("&")
    else builder.append("?")

    // Each value is form-encoded, so a space becomes +. Each pair ends with &, and the last & is
    // stripped below: "p?a=1" becomes "p?a=1&item_id=…&skits_source=…".
    webCommonParameter.forEach { (key, value) ->

        builder.append(key).append("=").append(URLEncoder.encode(value))
        builder.append("&")
    }
    var uRL = builder.toString()
    var strSub = ""
    if (uRL.isNotEmpty()) {
        strSub = uRL.substring(uRL.length - 1)
        if (strSub == "&") {
            uRL = uRL.substring(0, uRL.length - 1)
        }
    }

    return uRL
}

/**
 * 获取文件的扩展名
 *
 */
fun String.getFileExt(): String {
    // Uses the last dot, so "a.tar.gz" gives "gz". A name with no dot, or with a trailing dot,
    // gives "".
    val dot = this.lastIndexOf(".")
    if (dot in 0..(this.length - 1)) {
        return this.substring(dot + 1)
    }
    return ""
}

fun String?.toIntOrZero(): Int {
    if (this == null) {
        return 0
    }
    // Non-numeric, blank or out-of-Int-range text also maps to 0.
    return (this.toIntOrNull() ?: 0)
}

/**
 * 最多保留小数点后两位再转换
 */
fun String?.toFloatOrZero(): Float {
    if (this == null) {
        return 0f
    }
    var s = this
    val pos = s.indexOf(".")
    // Cuts rather than rounds after the second decimal: "3.14159" becomes "3.14", and "2.5" stays
    // as is. A leading dot (pos 0) or a trailing dot skips the cut.
    if (pos > 0 && pos <= s.length - 2){
        s = s.substring(0, if (pos + 3> s.length) s.length else pos + 3)
    }
    return (s.toFloatOrNull() ?: 0f)
}

fun String?.isNull(): Boolean {
    // Blank text and the word null, even with surrounding whitespace, both count as null.
    if (this == null || this.isBlank()) {
        return true
    } else if (this.trim() == "null") {
        return true
    }
    return false
}

fun List<String>?.checkPermissions(activity: FragmentActivity): List<String> {
    // Keeps the input order, and a null receiver gives an empty list.
    val permissions = ArrayList<String>()
    this?.forEach {
        if (!a_2.c(activity, it)) {
            permissions.add(it)
        }
    }
    return permissions
}


/**
 * Like isNull, but a trimmed "0" also counts. "0.0" and "00" still give false.
 */
fun String?.isNullOrZero(): Boolean {
    if (this == null || this.isBlank()) {
        return true
    } else if (this.trim() == "null") {
        return true
    } else if (this.trim() == "0") {
        return true
    }
    return false
}

inline fun <reified T> String?.toObject():T?{
    return try {
        // The anonymous TypeReference subclass carries the reified T, generic arguments included,
        // to fastjson. Blank input or any parse exception gives null.
        if (!this.isNullOrBlank()) JSON.parseObject(this, object : TypeReference<T>() {})
        else null
    }catch ( e : Exception ){
        null
    }
}


/**
 * 解析网址路由
 */
fun String.pageRouter(params: Map<String, Any?>? = null): String {
    val builder = StringBuilder()
    if (!this.contains("freehappy:/")) {
        val str = lowercase()
        if (!str.startsWith("http") && !str.startsWith("https")) {
            builder.append("freehappy:/")
            builder.append(this)
        } else {
            builder.append(this)
        }
    } else {
        builder.append(this)
    }

    if (!params.isNullOrEmpty()) {
        if (this.contains("?")) builder.append("&")
        else builder.append("?")

        // Null values are skipped. Only String values are URL-encoded, and others are appended
        // through toString, so {id=5, q="a b"} adds id=5&q=a+b.
        params.forEach { entry ->
            entry.value?.let {
                val value = if (it is String) URLEncoder.encode(it.toString()) as Any? else it
                builder.append(entry.key).append("=").append(value)
                builder.append("&")
            }
        }
    }
    // Drops the trailing & left by the last pair.
    var value = builder.toString()
    var strSub = ""
    if (value.isNotEmpty()) {
        strSub = value.substring(value.length - 1)
        if (strSub == "&") {
            value = value.substring(0, value.length - 1)
        }
    }

    return value
}

/**
 * 给路由追加参数
 */
fun String.withParams(key: String, value: Any?): String {
    val builder = StringBuilder()
    if (!this.startsWith("freehappy:/")) {
        val str = lowercase()
        if (!str.startsWith("http") && !str.startsWith("https")) {
            builder.append("freehappy:/")
            builder.append(this)
        } else {
            builder.append(this)
        }
    } else {
        builder.append(this)
    }

    if (this.contains("?")) builder.append("&")
    else builder.append("?")

    // A null value appends nothing, so the result then ends with the ? or & separator.
    value?.let {
        val _value = if (it is String) URLEncoder.encode(it) as Any? else it
        builder.append(key).append("=").append(_value)
    }

    return builder.toString()
}


/**
 * 解析网址路由
 */
fun String.navigation(callback: ((Boolean, Any?) -> Unit)? = null) {
    // Blank strings are ignored. Others get the freehappy:/ prefix when it is missing, then go to
    // RouterManager.routerPare along with the callback.
    if (this.isBlank()) return
    val startWith = "freehappy:/"
    if (this.startsWith(startWith))  RouterManager.routerPare(this,callback)
    else RouterManager.routerPare(startWith + this,callback)
}
