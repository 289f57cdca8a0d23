/*
 * Stand-in for UpdateAppUtils' GlobalContextProvider (teprinciple, not served): the context
 * the library works with, set by the app.
 */
package util

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object GlobalContextProvider {
    var mContext: Context? = null
}
