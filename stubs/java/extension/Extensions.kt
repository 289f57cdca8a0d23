/*
 * Stand-in for UpdateAppUtils' extension functions (teprinciple, not served).
 */
package extension

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Process
import java.io.File
import util.GlobalContextProvider

fun globalContext(): Context? = GlobalContextProvider.mContext

fun Context.isWifiConnected(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
    return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
}

/** Deletes the file at [path] if there is one. */
fun deleteFile(path: String?) {
    if (path.isNullOrEmpty()) return
    val file = File(path)
    if (file.isFile) file.delete()
}

/** Closes the app's tasks and ends its process, as the library does for a forced update the user declines. */
fun exitApp() {
    val manager = globalContext()?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    manager?.appTasks?.forEach { it.finishAndRemoveTask() }
    Process.killProcess(Process.myPid())
}
