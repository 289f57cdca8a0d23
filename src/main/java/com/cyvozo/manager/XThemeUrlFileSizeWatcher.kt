/*
 * Reports remote files whose size is at or above a limit, caching each URL's size in a local
 * SQLite table keyed by the URL's MD5. check() filters the URL, then starts a coroutine that skips
 * URLs already in a weak set. It then looks up the MD5 in the database and either reuses the
 * stored size or, on a miss, reads Content-Length over the network on the IO context and inserts a
 * row. Redirects with status 301, 302 or 303 are followed up to five times. Nothing runs until the
 * companion's enable flag is set to true.
 */
package com.cyvozo.manager

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.withContextIO
import com.xy.analytics.sdk.util.WeakSet
import com.xy.common.ext.debugLog
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.extensions.getMD5
import kotlinx.coroutines.GlobalScope
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class XThemeUrlFileSizeWatcher {

    private val dbHelper : SqliteHelper by lazy { SqliteHelper() }

    private val weakSet : WeakSet<String> = WeakSet<String>()
    /**
     * Guards the weak set so that the contains-then-add step is atomic; two concurrent calls with
     * the same URL cannot both get past it.
     */
    private val lock = Any()

    val tag = "url_file_size_watch"

    @Suppress("DEPRECATION")
    fun check(url : String?) {
        if (!enable) {
            return
        }

        if (url.isNullOrBlank()) {
            return
        }

        // Other schemes are dropped because openConnection casts the connection to
        // HttpURLConnection.
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            return
        }

        GlobalScope.launchDefaultCatch {
            // each url is only checked once while it is still referenced
            synchronized(lock) {
                if (weakSet.contains(url)) {
                    return@launchDefaultCatch
                }

                weakSet.add(url)
            }


            // The md5 column is the table's primary key, so every lookup and insert goes through
            // this hash rather than the raw URL.
            val md5Str = getMd5Str(url)
            val db = dbHelper.writableDatabase
            val cursor = db.query(
                dbHelper.tableName,
                arrayOf("url", "fileSize"),
                "md5=?", arrayOf(md5Str), null, null, null
            )

            // On a cache hit the stored size is reused and no network request is made.
            if (cursor.count > 0) {
                try {
                    if (cursor.moveToFirst()) {
                        val queryUrl = cursor.getString(cursor.getColumnIndex("url"))
                        val queryFileSize = cursor.getLong(cursor.getColumnIndex("fileSize"))
                        // With the default limit of 2,097,152 bytes, a stored size of 3,000,000 is
                        // logged as "size=2929kb", because 3,000,000 / 1024 truncates to 2929.
                        if (queryFileSize >= FILE_SIZE_LIMIT) {
                            watchLog(queryUrl, queryFileSize)
                        }
                    }
                }catch (e : Exception){
                    e.printStackTrace()
                }

                cursor.close()
            } else {
                // The cursor is closed before the network call, so it is not held open while the
                // request runs.
                cursor.close()
                withContextIO {
                    try {
                        val contentInfo = fetchContentInfo(url)
                        if (contentInfo != null) {
                            // A missing or non-numeric Content-Length gives -1. That value is
                            // below the limit and is still inserted, so later checks of this URL
                            // reuse -1 and never fetch again.
                            val fileSize = contentInfo.length
                            if (contentInfo.length >= FILE_SIZE_LIMIT) {
                                watchLog(url, fileSize)
                            }

                            try {
                                val values = ContentValues()
                                values.put("url", url)
                                values.put("md5", md5Str)
                                values.put("fileSize", fileSize)
                                // insert returns -1 on failure, for example when a row with the
                                // same md5 key already exists.
                                val row = db.insert(dbHelper.tableName, null, values)
                                if (row < 0) {
                                    debugLog("db insert fail", tag)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            debugLog("fetchContentInfo fail url=$url", tag)
                        }
                        // The block yields null on success and the exception on failure; check()
                        // does not use this value.
                        null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e
                    }
                }
            }
        }
    }

    private fun getMd5Str(str : String) : String{
        return str.getMD5(false)
    }

    private fun watchLog(url : String, fileSize : Long) {
        debugLog("size=${fileSize / 1024}kb url=$url", tag)
    }

    private fun fetchContentInfo(url : String): ContentInfo? {
        var connection: HttpURLConnection? = null
        var inputStream: InputStream? = null
        try {
            connection = openConnection(url, 10000)
            val lengthStr = connection.getHeaderField("Content-Length")
            val length = lengthStr.toLongOrNull() ?: -1
            val contentType = connection.contentType
            inputStream = connection.inputStream
            return ContentInfo().apply {
                this.length = length
                this.contentType = contentType
            }
        } catch (e: IOException) {
        } finally {
            inputStream?.close()
            connection?.disconnect()
        }
        return null
    }

    @Throws(IOException::class)
    private fun openConnection(url: String, timeout: Int): HttpURLConnection {
        var cURL = url
        var redirectCount = 0
        while (true) {
            val conn = URL(cURL).openConnection() as HttpURLConnection
            if (timeout > 0) {
                conn.connectTimeout = timeout
                conn.readTimeout = timeout
            }

            // Reading the response code sends the request, so a redirect status is known before
            // any body is read.
            val responseCode = conn.responseCode
            val needRedirect =
                responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == HttpURLConnection.HTTP_SEE_OTHER
            if (needRedirect) {
                redirectCount++
                cURL = conn.getHeaderField("Location")
                conn.disconnect()
            }
            // The counter is tested after it is incremented, so five redirects are followed and
            // the sixth throws.
            if (redirectCount > 5) {
                throw RuntimeException("Too many redirects: $redirectCount")
            }
            if (!needRedirect) {
                return conn
            }
        }
    }


    class ContentInfo {

        var contentType : String? = null

        var length : Long = 0
    }

    internal class SqliteHelper : SQLiteOpenHelper(
        XBaseApplication.application, "x_theme_com.db", null, 1
    ) {
        val tableName = "url_file_size_monitor"

        override fun onCreate(db: SQLiteDatabase?) {
            // Because md5 is the primary key, a duplicate hash makes insert fail rather than add a
            // second row.
            var sql = "CREATE TABLE IF NOT EXISTS $tableName (md5 char(32) primary key, url text not null, extra text, fileSize integer)"
            db?.execSQL(sql)

            sql = "CREATE INDEX IF NOT EXISTS index_of_$tableName ON $tableName(md5)"
            db?.execSQL(sql)
        }

        override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

        }

    }

    companion object {

        var enable = false

        /**
         * Compared against sizes in bytes, so the default is 2 MiB; since the field is a var, the
         * limit can be changed at runtime.
         */
        var FILE_SIZE_LIMIT = 2 * 1024 * 1024

        private var watcherInstance : XThemeUrlFileSizeWatcher? = null

        /**
         * The watcher is created on the first call, and that same instance is returned afterwards.
         */
        fun instance() : XThemeUrlFileSizeWatcher{
            if (watcherInstance == null) {
                watcherInstance = XThemeUrlFileSizeWatcher()
            }

            return watcherInstance!!
        }
    }
}
