/*
 * Turns an object into JSON by reading its fields and its superclasses' fields through reflection,
 * and also pulls single values out of an object by dotted paths. The dump path goes from
 * fetchAllFieldValues to getFieldValues. getFieldValues walks nested objects up to fetchDeep
 * levels, while nameMatch and valueRemove drop fields by excluded path, name prefix, name list and
 * value type. The rule path goes from the list form of getRuleValue to the string form, then to
 * getObject and getFieldObject. It takes one path segment at a time through maps, org.json
 * objects, lists, arrays, JSON text and reflected fields. ruleList and totalObjSet are shared
 * per-call state that each dump resets, so two dumps on one instance must not overlap.
 */
package com.zalrotia.xadv4.utils

import android.animation.Animator
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ContentProvider
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zalrotia.xadv4.bean.AdRuleMatchFirst
import com.zalrotia.xadv4.bean.AdRuleMatchSecond
import com.xy.common.base.XBaseConfig
import com.xy.common.monitor.WatchLog

import java.io.File
import java.lang.reflect.Field

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

import org.json.JSONArray

/**
 * 通过反射提取广告对象的字段值，并按规则获取指定字段
 */
class AdFieldValuesUtils {
    // 递归深度
    var fetchDeep = 8
    /**
     * Full dotted field paths to leave out of the current dump, such as "data.extra.price";
     * nameMatch compares each one for exact equality with the field's path.
     */
    private val ruleList = ArrayList<String>()


    /**
     * Exact canonical class names whose values are neither dumped nor walked into.
     */
    private val filterClass = mutableListOf<String>(
        "com.baidu.mobads.sdk.internal.bs",
        "com.component.feed.ad",
        "com.baidu.mobads.sdk.internal.bs"
    )

    // 不做解析的名字
    var noName = mutableListOf<String>(
        "TAG",
        "TYPE",
        "TRUE",
        "FALSE",
        "WHITE_LIST",
        "serialVersionUID",
        "sharedConstantsCache",
        "mAdditionalParameters",
        "adListener",
        "evtlisteners"
    )
    /**
     * Field names starting with any of these prefixes are dropped by nameMatch.
     */
    private val startWith = mutableListOf<String>(
        "\"",
        "\$",
        "this",
        "shadow\$"
    )

    // 日志开关
    var logEnable = true

    /**
     * Logs only when both logEnable and XBaseConfig.isWatchLog are true; if either is false,
     * nothing is logged.
     */
    fun debugLog(msg: String?, tag: String? = "XCommon") {
        if (logEnable.not()) {
            return
        }
        if (!XBaseConfig.isWatchLog) {
            return
        }
        WatchLog.debug(tag, msg)
    }

    /**
     * Objects already visited in the current dump, so reference cycles end. Being a HashSet, it
     * treats objects that are equal by equals/hashCode as the same visit.
     */
    private val totalObjSet = HashSet<Any>()


    /**
     * 获取未经处理的所有字段输出为json
     * @param filterRuleList 过滤字段连接名，这些字段不需要输出
     */
    fun fetchAllFieldValues(owner: Any?, filterRuleList: List<String>? = null): JSONObject? {
        // Uses the instance's fetchDeep as the depth limit. With the default of 8, at most eight
        // nested object levels are read.
        debugLog("广告原始数据:排除规则是：$filterRuleList", "adLoad")
        return fetchAllFieldValues(owner, fetchDeep, filterRuleList)
    }

    /**
     * Any exception thrown during the walk is caught by runCatching, so the whole call returns
     * null rather than a partial result.
     */
    fun fetchAllFieldValues(
        owner: Any?,
        step: Int,
        ignoreKeyFieldsList: List<String>? = null
    ): JSONObject? {
        // Clears whatever the previous call left, because both sets live on the instance and are
        // reused.
        totalObjSet.clear()
        ruleList.clear()

        // 规则初始化
        if (ignoreKeyFieldsList != null) {
            ruleList.addAll(ignoreKeyFieldsList)
        }
        if (ruleList.isEmpty()) {
            debugLog("广告原始数据:排除规则是空的!!!!", "adLoad")
        }
        // Starts with an empty path, so top-level field names are matched against ruleList without
        // a prefix.
        val fetchExeResultOrNull = runCatching {
            getFieldValues("", owner, step)
        }.getOrElse { null }
        // Cleared again so visited objects are not kept alive between calls.
        totalObjSet.clear()

        return fetchExeResultOrNull
    }


    /**
     * Collects declared fields from the runtime class up to Object, static fields included, so a
     * field from a subclass comes before a same-named one from a superclass. A class whose fields
     * cannot be read adds nothing, and the walk goes on.
     */
    fun getAllFields(owner: Any): MutableList<Field> {
        val allFieldList = mutableListOf<Field>()

        var clazz: Class<*>? = owner.javaClass
        while (clazz != null) {
            try {
                val declaredFields = clazz.declaredFields
                allFieldList.addAll(declaredFields)
            } catch (e: Throwable) {
            }
            clazz = clazz.superclass
        }

        return allFieldList
    }


    // 从json中获取值
    fun getRuleValue(owner: Any, ruleMatchList: List<AdRuleMatchFirst>): Map<String, Any> {
        // Tries the rules in list order and stops at the first one that counts as found. The
        // rule's matched ruleKey is stored under IAA_ANALI_RULES, beside the extracted values.
        debugLog("getRuleValue start", "@rule")
        val resultMap = mutableMapOf<String, Any>()
        for (r in ruleMatchList) {
            // 找到一个方案徐匹配就不去找别的
            var isFind = false

            // Rules with a null or blank key are skipped, and so are rules whose key path resolves
            // to null.
            val rk = r.ruleKey ?: continue
            if (rk.isBlank()) {
                continue
            }
            debugLog("getRuleValue rk=${rk}", "@rule")

            val ruleValue = getRuleValue(owner, rk)
            if (ruleValue == null) {
                continue
            }

            val cbkList = r.extractItemList
            // cbkList为空或者不存在 说明自己就是一个返回值
            if (cbkList.isNullOrEmpty()) {
                // When there are no extract items, a rule counts as found only if it has an
                // analyKey. Without one, the next rule is tried.
                val analyKey = r.analyKey
                if (!analyKey.isNullOrBlank()) {
                    resultMap[IAA_ANALI_RULES] = rk
                    var cvString = ""
                    if (ruleValue is String) {
                        // A null result from getHandleType, such as a URL with no host, is stored
                        // as an empty string.
                        cvString = getHandleType(r.handleType, ruleValue) ?: ""
                    } else {
                        cvString = getHandleType(r.handleType, ruleValue.toString()) ?: ""
                    }
                    resultMap[analyKey] = cvString
                    isFind = true
                }

            } else {
                if (cbkList.isNotEmpty()) {
                    try {
                        // A string value is parsed as a JSON object, and the sub-keys are resolved
                        // against it as a map. If it is not valid JSON, the parse throws before
                        // isFind is set, and the next rule is tried.
                        val jb = if (ruleValue is String) {
                            JSON.parseObject(ruleValue)

                        } else {
                            ruleValue
                        }
                        isFind = true
                        resultMap[IAA_ANALI_RULES] = rk
                        for (cbk in cbkList) {
                            val cbkRuleKey = cbk.ruleKey
                            debugLog("getRuleValue rk=${rk} cbk=${cbkRuleKey}", "@rule")
                            if (cbkRuleKey.isNullOrBlank()) {
                                continue
                            }
                            // cbkRuleKey包含,认为是逻辑或，按顺序取第一个能取到的值
                            if (cbkRuleKey.contains(",")) {
                                // For example, "a.url,b.link" tries "a.url" first and uses
                                // "b.link" only if "a.url" resolves to null. If neither resolves,
                                // analyKey is left unset.
                                val cbkKeys = cbkRuleKey.split(",")
                                val analyKey = cbk.analyKey
                                if (analyKey != null) {
                                    for (cbkKey in cbkKeys) {
                                        val riVal = getRuleValue(jb, cbkKey)
                                        if (riVal == null) {
                                            continue
                                        }
                                        debugLog(
                                            "getRuleValue rk=${rk} cbk=${cbkRuleKey} cv=${riVal}",
                                            "@rule"
                                        )
                                        if (riVal is String) {
                                            resultMap[analyKey] =
                                                getHandleType(cbk.handleType, riVal) ?: ""
                                        } else {
                                            // Non-string values are stored with toString and are
                                            // not passed through handleType.
                                            resultMap[analyKey] = riVal.toString()
                                        }
                                        break
                                    }
                                }

                            } else {
                                val analyKey = cbk.analyKey
                                if (analyKey != null) {
                                    val reValue = getRuleValue(jb, cbkRuleKey)
                                    if (reValue != null) {
                                        debugLog(
                                            "getRuleValue rk=${rk} cbk=${cbkRuleKey} cv=${reValue}",
                                            "@rule"
                                        )
                                        if (reValue is String) {
                                            resultMap[analyKey] =
                                                getHandleType(cbk.handleType, reValue) ?: ""
                                        } else {
                                            resultMap[analyKey] = reValue.toString()
                                        }
                                    }
                                }

                            }
                        }
                        // Once parsing succeeds, the rule counts as found even if no extract item
                        // produced a value.
                        isFind = true

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // 已匹配不在找下级 跳出循环
            if (isFind) {
                break
            }

        }
        return resultMap
    }

    /*
    根据规则字符串按点分隔逐级解析获取指定字段的值，null 对应无法获取字段
    如 bean.key3.key4 逐列解析
     */
    fun getRuleValue(owner: Any, rules: String): Any? {
        // The path "bean.key3" becomes ["bean", "key3"], and each part is resolved in turn from
        // the previous result.
        val rulesList = rules.split(".")
        if (rulesList.isEmpty()) {
            return null
        }
        return getObject(owner, rulesList, 0)

    }

    /*
    递归获取数据
     */
    private fun getObject(owner: Any, rules: List<String>, index: Int): Any? {
        // 获取key的值
        val targetKey = rules[index]
        // The last segment returns its value as it is, whatever its type. A null at any step ends
        // the walk with null.
        val fieldObg = getFieldObject(owner, targetKey)
        val nextIndex = index + 1
        if (fieldObg == null || nextIndex >= rules.size) {
            return fieldObg
        }
        // 字符串需为json格式才能继续解析，否则返回null
        if (fieldObg is String) {
            // Text that looks like a JSON object or array is parsed with fastjson. The parsed
            // JSONObject is a Map and the parsed JSONArray is a List, so getFieldObject can index
            // them.
            if (fieldObg.trim().startsWith("{")) {
                return try {
                    val egjM = JSON.parseObject(fieldObg)
                    getObject(egjM, rules, nextIndex)
                } catch (e: Exception) {
                    e.printStackTrace()
                    debugLog("Exception不处理:${e.message} $index", "@rule")
                    null
                }
            } else if (fieldObg.trim().startsWith("[")) {
                return try {
                    val egjM = JSON.parseArray(fieldObg)
                    getObject(egjM, rules, nextIndex)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                debugLog("字符串&&不是json格式不处理 $index", "@rule")
                return null
            }
        } else if (fieldObg is Animator
            || fieldObg is AssetManager
            || fieldObg is Resources
            || fieldObg is ContentProvider
            || fieldObg is View
            || fieldObg is Handler
            || fieldObg is LifecycleOwner
            || fieldObg is Service
            || fieldObg is Runnable
            || fieldObg is BroadcastReceiver

            || fieldObg is Context
            || fieldObg is CoroutineScope
            || fieldObg is CoroutineContext
            || fieldObg is File
        ) {
            debugLog("Android系统类,不处理 $index", "@rule")
            return null
        } else if (fieldObg is Number || fieldObg is Boolean || fieldObg is Char) {
            // A primitive wrapper has no further keys, so a path that goes past one yields null.
            return null
        } else {
            // Any other object, including fastjson maps and lists, is resolved by the next segment
            // through getFieldObject.
            return getObject(fieldObg, rules, nextIndex)
        }
    }

    /*
     获取指定对象指定字段的值，支持Map、JSONObject、数组/列表下标以及反射字段
     */
    private fun getFieldObject(dataBean: Any, targetKey: String): Any? {
        // fastjson JSONObject is also a Map, so it is handled by this branch.
        if (dataBean is Map<*, *>) {
            return dataBean[targetKey]
        } else if (dataBean is org.json.JSONObject) {
            return dataBean.opt(targetKey)

        } else if (dataBean is Array<*> || dataBean is List<*> || dataBean is JSONArray) {
            // List-like values need a numeric key. For example, "2" on a list of size 2 gives
            // null, and "abc" gives null.
            targetKey.toIntOrNull()?.let {
                if (it < 0) {
                    return null
                }
                if (dataBean is Array<*> && it < dataBean.size) {
                    return dataBean[it]

                } else if (dataBean is List<*> && it < dataBean.size) {
                    return dataBean[it]

                } else if (dataBean is JSONArray) {
                    // org.json's opt returns null for an index out of range.
                    return dataBean.opt(it)
                } else {
                    return null
                }
            } ?: return null

        } else {
            // Looks for a declared field with exactly this name, starting at the runtime class and
            // moving up. Lookup or access failures are swallowed, and the search moves to the
            // superclass.
            var dataBeanClz: Class<out Any>? = dataBean.javaClass
            while (dataBeanClz != null) {
                try {
                    val field: Field = dataBeanClz.getDeclaredField(targetKey)
                    field.isAccessible = true
                    return field.get(dataBean)


                } catch (e: Exception) {
                }
                dataBeanClz = dataBeanClz.superclass

            }
            return null
        }

    }

    /**
     * 递归遍历对象字段（含父类字段），过滤后输出为json
     */
    private fun getFieldValues(cs: String, any: Any?, step: Int): JSONObject? {
        // Returning null for objects past the depth limit or already visited means the parent
        // simply leaves out that field.
        if (any == null || step <= 0) {
            return null
        }
        val result = JSONObject()
        if (totalObjSet.contains(any)) {
            return null
        }
        totalObjSet.add(any)
        val allFields = getAllFields(any)
        for (f in allFields) {
            f.isAccessible = true
            // Null fields are skipped before the name filter is applied.
            val itemValue = f.get(any) ?: continue
            val name = f.name
            // 过滤字段
            if (nameMatch(cs, name).not()) {
                continue
            }

            // Blank strings and the literal empty JSON "{}" and "[]" are dropped.
            if (itemValue is String) {
                if (itemValue.isNotBlank() && itemValue != "{}" && itemValue != "[]") {
                    result.put(name, itemValue)
                }
            } else if (itemValue is Int) {

                // Int values from -10 to 10, including 0, are dropped. For example, 5 is omitted
                // and 42 is kept, while Long values are kept unless they are 0.
                if (itemValue != 0) {
                    // 去掉-10到10之间的数字
                    if (itemValue < -10 || itemValue > 10) {
                        result.put(name, itemValue)
                    }
                }

            } else if (itemValue is Long) {
                if (itemValue != 0L) {
                    result.put(name, itemValue)
                }

            } else if (itemValue is Boolean) {
                // 名字过短的布尔字段不输出
                if (name.length > 2) {
                    result.put(name, itemValue)
                }

            } else if (itemValue is Array<*>) {
                if (itemValue.isNotEmpty()) {
                    // An element is kept only if valueRemove passes it and it is not a Number.
                    // Null elements are removed, and the kept ones are copied into an ArrayList.
                    val impl = ArrayList<Any?>(itemValue.filter {
                        val isRemove = it?.let {
                            return@let valueRemove(cs, it)
                        } ?: true
                        if (isRemove) {
                            return@filter false
                        }
                        // 不支持Number类型数组
                        return@filter it !is Number
                    })
                    if (impl.isNotEmpty()) {
                        result.put(name, impl)
                    }
                }

            } else if (itemValue is Float || itemValue is Double || itemValue is Char || itemValue is Short
                || itemValue is org.json.JSONObject || itemValue is JSONArray
            ) {
                // These types are stored raw, without filtering. org.json objects are put in as
                // they are.
                result.put(name, itemValue)
            } else if (itemValue is List<*>) {
                if (itemValue.isNotEmpty()) {
                    val impl = itemValue.filter {
                        val isRemove = it?.let {
                            return@let valueRemove(cs, it)
                        } ?: true
                        if (isRemove) {
                            return@filter false
                        }
                        // 不支持Number类型数组
                        return@filter it !is Number
                    }
                    if (impl.isNotEmpty()) {
                        result.put(name, impl)
                    }

                }
            } else if (itemValue is Map<*, *>) {
                // 移除需过滤的键值对以及Number类型的键
                if (itemValue.isNotEmpty()) {
                    // Filters a copy, so the object's own map is never changed.
                    val deepMap = HashMap<Any?, Any?>(itemValue)
                    // An entry is dropped if valueRemove rejects its key or its value, or if its
                    // key is a Number.
                    val removeKey = deepMap.filter {
                        return@filter (valueRemove(cs, it.key) || valueRemove(cs, it.value) || it.key is Number)
                    }.map { it.key ?: "" }
                    for (k in removeKey) {
                        deepMap.remove(k)
                    }
                    if (deepMap.isNotEmpty()) {
                        result.put(name, deepMap)
                    }
                }

            } else if (itemValue is Number) {
                // Number types not matched above, such as Byte, are stored as their string form.
                val v = itemValue.toString()
                result.put(name, v)

            } else if (itemValue is Animator
                || itemValue is AssetManager
                || itemValue is Resources
                || itemValue is ContentProvider
                || itemValue is View
                || itemValue is Handler
                || itemValue is LifecycleOwner
                || itemValue is Service
                || itemValue is Runnable
                || itemValue is BroadcastReceiver
                || itemValue is Context
                || itemValue is CoroutineScope
                || itemValue is CoroutineContext
                || itemValue is File
            ) {
                // 跳过Android系统、协程及文件等对象
            } else if (itemValue.javaClass.canonicalName?.let { canoClzn ->
                    filterClass.find {
                        // Classes under the android., androidx., java. or sun. packages, or named
                        // exactly in filterClass, are skipped. Anonymous and local classes have no
                        // canonical name, so they are never filtered here.
                        canoClzn.startsWith("android.") || canoClzn.startsWith("androidx.")
                            || canoClzn.startsWith("java.") || canoClzn.startsWith("sun.")
                            || canoClzn == it
                    }
                } != null) {
                // 过滤class,优化掉
            } else {
                // Enum constants are written as their toString and never walked into.
                if (itemValue.javaClass.isEnum) {
                    result.put(name, itemValue.toString())
                    continue
                }

                // Builds the dotted path, for example "data" plus "info" gives "data.info", so
                // ruleList can exclude nested fields.
                val accField = if (cs.isEmpty()) {
                    name
                } else {
                    cs + "." + name
                }
                // 其他类型继续解析
                val fetchFieldValues = getFieldValues(accField, itemValue, step - 1)
                if (fetchFieldValues != null) {
                    result.put(name, fetchFieldValues)
                }

            }
        }
        // An object with nothing left after filtering gives null, so its parent leaves it out.
        return if (result.isEmpty()) null else result

    }

    // 按handleType处理取值：1主域名，2协议，3完整域名
    private fun getHandleType(type: String?, v: String): String? {
        // With a null or unknown type, the value is returned unchanged.
        if (type == null) {
            return v
        }
        when (type) {
            "1" -> {
                //域名
                try {
                    val webuUrl = Uri.parse(v)
                    val host = webuUrl.host ?: return null
                    val hosts = host.split(".")
                    val count = hosts.size
                    if (host.contains(".com.cn") && count >= 3) {
                        return hosts[count - 3] + "." + hosts[count - 2] + "." + hosts[count - 1]
                    }
                    if (count >= 2) {
                        return hosts[hosts.size - 2] + "." + hosts[hosts.size - 1]
                    }
                    return host
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }

            }
            "2" -> {
                // 协议
                try {
                    // Returns the URI scheme, such as "https", or null if there is none.
                    return Uri.parse(v).scheme
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }

            }

            "3" -> {
                // 完整域名
                try {
                    return Uri.parse(v).host
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
            }

            else -> {
                return v
            }
        }

    }

    // 字段过滤 返回false表示移除字段，包含排除规则、startWith、noName等
    private fun nameMatch(cs: String, name: String): Boolean {
        // Returns true to keep the field. It is dropped if its full path equals an exclusion rule,
        // if its bare name starts with a startWith prefix, or if the name is in noName.
        val accField = if (cs.isEmpty()) {
            name
        } else {
            cs + "." + name
        }
        ruleList.firstOrNull { it == accField }?.let {
            debugLog("广告原始数据:匹配到排除规则：${it} = $cs.$name", "adLoad")
            return false
        }
        for (i in startWith) {
            if (name.startsWith(i)) {
                return false
            }
        }

        if (noName.contains(name)) {
            return false
        }
        return true
    }

    /*
    判断值是否需要移除，集合类会递归判断其元素
     depth 默认0 不能大于2
     */
    private fun valueRemove(cs: String, o1: Any?, dep: Int = 0): Boolean {
        // Returns true to remove the value. Null values are removed, and so is any value more than
        // two levels of collection nesting below the field.
        if (o1 == null || dep > 2) {
            return true
        }
        // Values already dumped are removed, so they are not written again.
        if (totalObjSet.contains(o1)) {
            // 已遍历过的对象，避免死循环
            return true
        }
        if (o1 is Animator
            || o1 is AssetManager
            || o1 is Resources
            || o1 is ContentProvider
            || o1 is View
            || o1 is Handler
            || o1 is LifecycleOwner
            || o1 is Service
            || o1 is Runnable
            || o1 is BroadcastReceiver

            || o1 is Context
            || o1 is CoroutineScope
            || o1 is CoroutineContext
            || o1 is File
        ) {
            return true
        }
        if (o1 is Array<*>) {
            if (o1.isEmpty()) {
                return true
            }
            // One removable element marks the whole nested array for removal, and an empty array
            // is also removed.
            return o1.firstOrNull { valueRemove(cs, it, dep + 1) } != null
        }
        if (o1 is List<*>) {
            if (o1.isEmpty()) {
                return true
            }
            return o1.firstOrNull { valueRemove(cs, it, dep + 1) } != null
        }
        if (o1 is Map<*, *>) {
            // An empty nested map is kept, unlike an empty array or list, because no entry is
            // found to reject.
            return o1.entries.firstOrNull {
                (valueRemove(cs, it.key, dep + 1) || valueRemove(cs, it.value, dep + 1))
            } != null
        }
        // Scalars are checked by their text against the name rules. For example, the string "TAG"
        // or "this is" inside a list is removed.
        if (o1 is String || o1 is Number || o1 is Boolean) {
            val name = o1.toString()
            return nameMatch(cs, name).not()
        }
        if (o1 is org.json.JSONObject || o1 is JSONArray
        ) {
            return false
        }
        // Any other object, such as a custom bean inside a collection, is removed rather than
        // walked into.
        return true
    }

    /**
     * IAA_ANALI_RULES is the key in getRuleValue's result that stores the ruleKey of the matched
     * rule.
     */
    companion object {
        // 中间标记
        const val IAA_ANALI_RULES = "iaa_anal_rules"
    }

}
