package com.zalrotia.common.manager

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.zalrotia.common.MyApplication
import com.zalrotia.common.constant.DialogLevel
import com.zalrotia.common.ui.permission.ClickAllowListener
import com.zalrotia.common.ui.permission.PermissionAgainDialog
import com.zalrotia.common.ui.permission.PermissionPreviewDialog
import com.xy.xframework.base.XDialogFragment
import com.xy.xframework.dialog.list.IBaseDialogList
import f.v.a.a_2
import java.util.concurrent.atomic.AtomicInteger

/**
 * 敏感权限申请：先用说明弹窗告知用途，同意后向系统申请，被拒后再提示一次（可去设置）
 */
object PermissionManager {

    /**
     * 为 true 时说明弹窗进入页面的优先级弹窗队列，否则直接显示
     */
    var usePriorityDialogMode = true

    /**
     * 权限 -> 展示给用户的权限名
     */
    val permissionNameMap: Map<String, String> = mapOf(
        Manifest.permission.READ_CALENDAR to "日历",
        Manifest.permission.WRITE_CALENDAR to "日历",
        Manifest.permission.READ_EXTERNAL_STORAGE to "存储",
        Manifest.permission.WRITE_EXTERNAL_STORAGE to "存储",
        Manifest.permission.SYSTEM_ALERT_WINDOW to "悬浮窗",
        Manifest.permission.POST_NOTIFICATIONS to "通知",
    )

    /**
     * 功能名 -> 该功能需要的权限
     */
    private val functionPermissionMap: Map<String, List<String>> = mapOf(
        "日历提醒" to listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
        "APP版本升级" to listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ),
    )

    private val requestKey = AtomicInteger()

    fun isGranted(permission: String): Boolean {
        return a_2.c(MyApplication.instance, permission)
    }

    /**
     * 申请功能所需权限
     * @param callback true 已授权；false 被拒绝；null 用户去了系统设置，结果待返回后再查
     */
    fun requirePermission(
        activity: FragmentActivity,
        functionName: String,
        callback: (Boolean?) -> Unit
    ) {
        val permissions = functionPermissionMap[functionName].orEmpty().filter { !isGranted(it) }
        if (permissions.isEmpty()) {
            callback(true)
            return
        }
        val dialog = PermissionPreviewDialog()
        dialog.arguments = permissionArguments(functionName, permissions)
        dialog.listener = object : ClickAllowListener {
            override fun turn2Setting() {
                callback(null)
            }

            override fun clickRefuse() {
                callback(false)
            }

            override fun clickAllow() {
                request(activity, permissions) { granted ->
                    if (granted) {
                        callback(true)
                    } else {
                        showAgainDialog(activity, functionName, permissions, callback)
                    }
                }
            }
        }
        showDialog(activity, dialog)
    }

    /**
     * 打开本应用的系统设置页
     */
    fun openSetting(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null))
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showAgainDialog(
        activity: FragmentActivity,
        functionName: String,
        permissions: List<String>,
        callback: (Boolean?) -> Unit
    ) {
        val denied = permissions.filter { !isGranted(it) }
        val dialog = PermissionAgainDialog()
        dialog.arguments = permissionArguments(functionName, denied)
        dialog.listener = object : ClickAllowListener {
            override fun turn2Setting() {
                callback(null)
            }

            override fun clickRefuse() {
                callback(false)
            }

            override fun clickAllow() {
                request(activity, denied) { callback(it) }
            }
        }
        showDialog(activity, dialog)
    }

    /**
     * 向系统申请权限；被拒的权限记入 permissionDenyList（1 可再申请，2 已不再询问）
     */
    private fun request(activity: FragmentActivity, permissions: List<String>, result: (Boolean) -> Unit) {
        val registry = activity.activityResultRegistry
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = registry.register(
            "PermissionManager#" + requestKey.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { grants ->
            launcher?.unregister()
            val denyList = DataStoreManager.permissionDenyList
            permissions.forEach { permission ->
                if (grants[permission] == true || isGranted(permission)) {
                    denyList.remove(permission)
                } else {
                    denyList[permission] =
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) 1 else 2
                }
            }
            DataStoreManager.permissionDenyList = denyList
            result(permissions.all { grants[it] == true || isGranted(it) })
        }
        launcher.launch(permissions.toTypedArray())
    }

    private fun permissionArguments(functionName: String, permissions: List<String>): Bundle {
        return Bundle().apply {
            putString("functionName", functionName)
            putString("requestPermission", JSON.toJSONString(permissions))
        }
    }

    private fun showDialog(activity: FragmentActivity, dialog: XDialogFragment<*, *>) {
        if (usePriorityDialogMode && activity is IBaseDialogList) {
            activity.addPriorityDialog(dialog, DialogLevel.PERMISSION)
            activity.showPriorityDialog()
        } else {
            dialog.show(activity)
        }
    }
}
