/*
 * Shortcuts for reaching Android system services, secure and system settings, and the current
 * process name. getAppContext reads the context held by XBaseApplication.application, so that must
 * be set before any of these helpers run. Each service getter calls ContextCompat.getSystemService
 * and asserts non-null with !!, so a missing service throws NullPointerException instead of
 * returning null. The settings readers use the application context, so callers pass only the
 * setting name.
 */
package com.xy.xframework.extensions

import android.app.Application
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.UserManager
import android.os.Vibrator
import android.os.storage.StorageManager
import android.provider.Settings
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.xy.xframework.base.XBaseApplication

/**
 * Application context
 */
fun getAppContext(): Context {
    return XBaseApplication.application.applicationContext
}
/**
 * Context AUDIO_SERVICE.
 */
fun Context.getAudioManager(): AudioManager {
    return ContextCompat.getSystemService(this, AudioManager::class.java)!!
}

/**
 * Context CLIPBOARD_SERVICE
 */
fun Context.getClipboardManager(): ClipboardManager {
    return ContextCompat.getSystemService(this, ClipboardManager::class.java)!!
}

/**
 * Context INPUT_METHOD_SERVICE
 */
fun Context.getInputMethodManager(): InputMethodManager {
    return ContextCompat.getSystemService(this, InputMethodManager::class.java)!!
}

/**
 * Context NOTIFICATION_SERVICE
 */
fun Context.getNotificationManager(): NotificationManager {
    return ContextCompat.getSystemService(this, NotificationManager::class.java)!!
}


/**
 * Context NOTIFICATION_SERVICE
 */
fun Fragment.getNotificationManager(): NotificationManager {
    // requireContext throws IllegalStateException when the fragment is not attached, so call this
    // only while it is attached.
    return this.requireContext().getNotificationManager()
}

/**
 * Context STORAGE_SERVICE
 */
fun Context.getStorageManager(): StorageManager {
    return ContextCompat.getSystemService(this, StorageManager::class.java)!!
}

/**
 * Context USER_SERVICE
 */
fun Context.getUserManager(): UserManager {
    return ContextCompat.getSystemService(this, UserManager::class.java)!!
}

/**
 * Context VIBRATOR_SERVICE
 */
fun Context.getVibrator(): Vibrator {
    return ContextCompat.getSystemService(this, Vibrator::class.java)!!
}


/**
 * 获取系统设置项
 */
fun getSecureSettings(name: String): String? {
    // Returns null when the named setting is not defined.
    return Settings.Secure.getString(getAppContext().contentResolver, name)
}


/**
 * 判断系统设置项是否开启
 */
fun isSystemSettingEnabled(key: String):Boolean{
   return try {
        // Only the value 1 counts as enabled; a missing or non-integer setting throws
        // SettingNotFoundException, which is caught and reported as false.
        Settings.System.getInt(getAppContext().contentResolver, key) == 1
    } catch (e: Exception) {
        false

    }
}

/**
 * 当前进程名
 */
fun getCurrentProcessName(context: Context): String? {
    // From API 28 the platform supplies the name directly, with no process lookup.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
    val pid = android.os.Process.myPid()
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? android.app.ActivityManager
    // Older versions scan the running processes for this pid, returning null when the manager or
    // its list is unavailable or no entry matches.
    return manager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
}
