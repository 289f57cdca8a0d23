/*
 * Collects device identifiers and brings the app and screen to the foreground. getDeviceId
 * computes an ID once by trying the serial number, Android ID, IMEI and OAID in that order, then
 * keeps it in deviceID for later calls. The serial and IMEI lookups go through checkPermission.
 * moveTaskToFront asks isRunningForeground first, so it skips task work when the app process is
 * already in front. wakeUpAndUnlock disables the keyguard and turns the screen on.
 */
package com.xy.awake.recall.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import com.xy.common.device.DeviceInfo
import com.xy.rcdc.exception.CatchExceptionManager

object DeviceUtil {

    /**
     * Process-wide cache filled by getDeviceId; empty means it is not yet computed.
     */
    private var deviceID = ""

    private fun checkPermission(context: Context, permission: String): Boolean {
        var result = false
        // From API 23 the check calls Context.checkSelfPermission by reflection; any reflection
        // failure is reported and treated as not granted.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                val clazz: Class<*> = Class.forName("android.content.Context")
                val method = clazz.getMethod("checkSelfPermission", String::class.java)
                val rest = method.invoke(context, permission) as Int
                if (rest == PackageManager.PERMISSION_GRANTED) {
                    result = true
                } else {
                    result = false
                }
            } catch (e: Exception) {
                CatchExceptionManager.throwException(e)
                result = false
            }
        } else {
            // Below API 23 the package manager checks whether the permission is granted to this
            // package.
            val pm = context.packageManager
            if (pm.checkPermission(permission, context.packageName)
                == PackageManager.PERMISSION_GRANTED
            ) {
                result = true
            }
        }
        return result
    }

    /**
     * 获取设备 ID
     */
    private fun getCurrentDeviceId(mContext: Context?): String {
        // Without a context this literal text is returned, and getDeviceId caches it like any
        // other ID.
        if (mContext == null) return "mContext null"
        var deviceId: String
        deviceId = getSerialId(mContext)
        if (!TextUtils.isEmpty(deviceId)) return deviceId

        deviceId = DeviceInfo.androidId
        if (!TextUtils.isEmpty(deviceId)) return deviceId

        //需要 READ_PHONE_STATE
        deviceId = getIMEI(mContext)
        //在读取不到 IMEI 时用 getOaid
        if (!TextUtils.isEmpty(deviceId)) return deviceId
        deviceId = getOaid()
        // A fixed fallback keeps the result non-empty when every source yields an empty string.
        if (TextUtils.isEmpty(deviceId)) deviceId = "222222222222222"
        return deviceId
    }

    /**
     * 获取设备的imei，不足15位时补0
     *
     * @param context
     * @return
     */
    @SuppressLint("MissingPermission")
    private fun getIMEI(context: Context): String {
        //拿到系统的TelephonyManager
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        var imei = ""
        val hasReadPhoneStatus = checkPermission(context, Manifest.permission.READ_PHONE_STATE)
        if (hasReadPhoneStatus) {
            imei = if (tm.deviceId != null) tm.deviceId else ""
            // An ID of exactly "0" becomes fifteen zeros.
            if (TextUtils.equals("0", imei)) {
                imei = "000000000000000"
            }
            // Shorter values are right-padded with zeros to 15 characters, so a 14-character ID
            // gets one "0". Longer IDs are left unchanged. Without the permission the result stays
            // empty.
            for (i in 0 until 15 - imei.length) {
                imei += "0"
            }
        }
        return imei
    }

    private fun getOaid(): String {
        val oaid: String = ""
        return oaid
    }

    fun getDeviceId(mContext: Context?): String {
        // Once an ID is cached it is returned for the rest of the process, so later changes to
        // permissions or identifiers are not picked up.
        if (!TextUtils.isEmpty(deviceID)) {
            return deviceID
        }
        deviceID = getCurrentDeviceId(mContext)
        return deviceID
    }

    /**
     * 获取设备序列号
     * Android 8.0 及以上且有 READ_PHONE_STATE 权限时使用 Build.getSerial()，否则使用 Build.SERIAL
     * @param context
     * @return 获取不到时返回空串
     */
    @SuppressLint("MissingPermission")
    fun getSerialId(context: Context): String {
        var serial = ""
        try {
            //此处 unknown 作为标志不可随意变更
            var serialIdStr = "unknown"

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                    serialIdStr = Build.getSerial()
                }
            } catch (e: Throwable) {
                //失败时退回使用 Build.SERIAL
            }

            // If getSerial was skipped or threw, serialIdStr is still "unknown" and Build.SERIAL
            // is used instead; an "unknown" result from either path becomes empty.
            serial = if (serialIdStr != "unknown") {
                serialIdStr
            } else {
                Build.SERIAL
            }
            if (serial == "unknown") { //获取不到
                serial = ""
            }
        } catch (e: Throwable) {
            // Any other failure is reported, and whatever serial holds at that point is returned.
            CatchExceptionManager.throwException(e)
        }
        return serial
    }

    /**
     * 判断应用的进程是否处于前台
     */
    fun isRunningForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcessList = activityManager.runningAppProcesses
        for (appProcess in appProcessList) {
            // A match needs foreground importance and this application's process name, so other
            // processes of the app do not count.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && appProcess.processName == context.applicationInfo.processName
            ) {
                Log.d("DeviceUtil", "isRunningForeground = true")
                return true
            }
        }
        Log.d("DeviceUtil", "isRunningForeground = false")
        return false
    }

    fun moveTaskToFront(context: Context): Boolean {
        try {
            // An app already in the foreground returns true without touching its tasks.
            if (isRunningForeground(context)) {
                return true
            }
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val appTaskList = activityManager.appTasks
                // Only the first app task is moved to the front before returning true; an empty
                // task list falls through to false.
                for (appTask in appTaskList) {
                    appTask.moveToFront()

                    Log.d("DeviceUtil", "VERSION >= LOLLIPOP(21) moveTaskToFront = true")
                    return true
                }
            } else {
                // Before API 21, the first of up to 100 running tasks whose top activity belongs
                // to this package is brought to the front.
                val recentTasks = activityManager.getRunningTasks(100)
                for (recentTaskInfo in recentTasks) {
                    val topActivity = recentTaskInfo.topActivity
                    if (topActivity!!.packageName == context.packageName) {
                        activityManager.moveTaskToFront(recentTaskInfo.id, 0)
                        Log.d("DeviceUtil", "VERSION < LOLLIPOP(21) moveTaskToFront = true")
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is logged and the method returns false.
            e.printStackTrace()
            Log.d("DeviceUtil", "moveTaskToFront Exception = $e")
        }
        Log.d("DeviceUtil", "moveTaskToFront = false")
        return false
    }

    @SuppressLint("InvalidWakeLockTag")
    fun wakeUpAndUnlock(context: Context): Boolean {
        try {
            // The keyguard is disabled on every call, before the screen state is checked.
            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            //若手机被锁屏
            val keyguardLock = keyguardManager.newKeyguardLock("unLock")
            // 屏幕解锁
            keyguardLock.disableKeyguard()

            //若手机屏幕未点亮
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            // When the screen is off, a wake lock with ACQUIRE_CAUSES_WAKEUP turns it on during
            // acquire, so it can be released at once.
            if (!powerManager.isInteractive) {
                val wakeLock = powerManager.newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_DIM_WAKE_LOCK, "bright"
                ) //点亮屏幕
                wakeLock.acquire()
                wakeLock.release()
            }
            Log.d("DeviceUtil", "wakeUpAndUnlock = true")
            // True means no exception was thrown, not that the device was confirmed unlocked.
            return true
        } catch (e: Exception) {
            Log.d("DeviceUtil", "wakeUpAndUnlock Exception = $e")
            e.printStackTrace()
        }
        Log.d("DeviceUtil", "wakeUpAndUnlock = false")
        return false
    }
}
