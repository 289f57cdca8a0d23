/*
 * Stand-in for UpdateAppUtils' UpdateAppService (teprinciple, not served): keeps the app's
 * process in the foreground state of a started service while an apk downloads, and stops
 * itself once DownloadAppUtils is no longer downloading.
 */
package update

import android.app.Service
import android.content.Intent
import android.os.IBinder

class UpdateAppService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        DownloadAppUtils.onFinish = { stopSelf() }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        DownloadAppUtils.onFinish = null
        super.onDestroy()
    }
}
