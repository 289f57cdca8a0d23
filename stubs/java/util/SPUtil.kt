/*
 * Stand-in for UpdateAppUtils' SPUtil (teprinciple, not served): the library's shared
 * preferences, read and written through GlobalContextProvider's context.
 */
package util

import android.content.Context
import android.content.SharedPreferences

object SPUtil {
    private val sp: SharedPreferences?
        get() = GlobalContextProvider.mContext?.getSharedPreferences("update_app_utils", Context.MODE_PRIVATE)

    fun putBase(key: String, value: Any) {
        val editor = sp?.edit() ?: return
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun getString(key: String, default: String): String = sp?.getString(key, default) ?: default

    fun getBoolean(key: String, default: Boolean): Boolean = sp?.getBoolean(key, default) ?: default
}
