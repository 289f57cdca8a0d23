/*
 * Stand-in for UpdateAppUtils' DownloadAppUtils (teprinciple, not served): downloads the apk
 * of UpdateAppUtils.updateInfo over HTTP on a worker thread, reports progress (0-100), an error
 * or a re-download on the main thread, keeps the saved path under "KEY_OF_SP_APK_PATH" and
 * opens the installer when done; downloadForWebView hands the url to a browser.
 */
package update

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import extension.globalContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import util.SPUtil

object DownloadAppUtils {
    private const val KEY_OF_SP_APK_PATH = "KEY_OF_SP_APK_PATH"

    var isDownloading = false
        private set

    private var onError: () -> Unit = {}
    private var onReDownload: () -> Unit = {}
    private var onProgress: (Int) -> Unit = {}
    internal var onFinish: (() -> Unit)? = null
    private var downloadUrl = ""

    private val main = Handler(Looper.getMainLooper())

    fun setOnError(block: () -> Unit) {
        onError = block
    }

    fun setOnReDownload(block: () -> Unit) {
        onReDownload = block
    }

    fun setOnProgress(block: (Int) -> Unit) {
        onProgress = block
    }

    fun downloadForWebView(url: String) {
        val context = globalContext() ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun download() {
        val context = globalContext() ?: return
        if (isDownloading) return
        val info = UpdateAppUtils.updateInfo
        if (downloadUrl.isNotEmpty() && downloadUrl == info.apkUrl) main.post { onReDownload() }
        downloadUrl = info.apkUrl
        val dir = info.config.apkSavePath.ifEmpty { File(context.externalCacheDir ?: context.cacheDir, "update").path }
        val name = info.config.apkSaveName.ifEmpty { context.packageName } + ".apk"
        val file = File(dir, name)
        isDownloading = true
        Thread {
            try {
                file.parentFile?.mkdirs()
                val connection = URL(info.apkUrl).openConnection() as HttpURLConnection
                if (connection.responseCode !in 200..299) throw java.io.IOException("HTTP ${connection.responseCode}")
                val total = connection.contentLengthLong
                var read = 0L
                var last = -1
                connection.inputStream.use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            read += n
                            val progress = if (total > 0) (read * 100 / total).toInt().coerceAtMost(99) else 0
                            if (progress != last) {
                                last = progress
                                main.post { onProgress(progress) }
                            }
                        }
                    }
                }
                SPUtil.putBase(KEY_OF_SP_APK_PATH, file.path)
                main.post {
                    isDownloading = false
                    onProgress(100)
                    install(file)
                    onFinish?.invoke()
                }
            } catch (e: Exception) {
                file.delete()
                main.post {
                    isDownloading = false
                    onError()
                    onFinish?.invoke()
                }
            }
        }.start()
    }

    private fun install(file: File) {
        val context = globalContext() ?: return
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
