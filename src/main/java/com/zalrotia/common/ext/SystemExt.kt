/*
 * Shortcuts for reaching the application context, secure and system settings, and platform
 * services. Each service property looks its service up through getSystemService on every access
 * and asserts it is non-null, so a missing service throws NullPointerException. The Fragment
 * variant needs an attached fragment, since requireContext throws otherwise.
 */
package com.zalrotia.common.ext

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.media.AudioManager
import android.os.UserManager
import android.os.Vibrator
import android.os.storage.StorageManager
import android.provider.Settings
import android.view.inputmethod.InputMethodManager

import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment

import com.zalrotia.common.MyApplication

/**
 * Description:系统相关扩展
 */
fun getAppContext(): Context = MyApplication.instance.applicationContext

/**
 * Returns null when the setting is absent.
 */
fun getSecureSettings(name: String): String? {
    return Settings.Secure.getString(getAppContext().contentResolver, name)
}

/**
 * Only a stored value of exactly 1 counts as enabled. Any other number, or a missing or
 * non-integer entry, gives false.
 */
fun isSystemSettingEnabled(key: String): Boolean {
    return try {
        val value = Settings.System.getInt(getAppContext().contentResolver, key)
        value == 1
    } catch (e: Exception) {
        //键不存在时 getInt 会抛出 SettingNotFoundException
        false
    }
}


val Context.audioManager: AudioManager get() = getSystemService<AudioManager>()!!

val Context.clipboardManager: ClipboardManager get() = getSystemService<ClipboardManager>()!!

val Context.inputMethodManager: InputMethodManager get() = getSystemService<InputMethodManager>()!!

val Fragment.notificationManager: NotificationManager get() = requireContext().notificationManager

val Context.notificationManager: NotificationManager get() = getSystemService<NotificationManager>()!!

val Context.storageManager: StorageManager get() = getSystemService<StorageManager>()!!

val Context.userManager: UserManager get() = getSystemService<UserManager>()!!

val Context.vibrator: Vibrator get() = getSystemService<Vibrator>()!!
