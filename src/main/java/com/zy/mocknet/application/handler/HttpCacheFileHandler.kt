/*
 * Serves the app's cache directory over a small HTTP handler: directory listings as HTML, single
 * files as raw downloads, a favicon, and a zipped archive of the log folder. handle routes on the
 * request URI and builds each response's headers and body itself, while createHtmlStr produces the
 * listing pages whose links point back into the "/logfile" route. Served files are sized by
 * getFormatSize in listings and typed by detectImageMimeType before sending. Success paths fill
 * the 200 response created at the top of handle; every failure returns a fresh 404 instead.
 */
package com.zy.mocknet.application.handler

import android.graphics.BitmapFactory
import android.util.Log
import com.cyvozo.util.ZipUtils
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.extensions.format2F
import f.d0.a.b.d.BaseHandler
import f.d0.a.b.d.c.Chain
import f.d0.a.d.f.Headers
import f.d0.a.d.f.HttpRequest
import f.d0.a.d.f.HttpResponse
import f.d0.a.d.f.ResponseBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class HttpCacheFileHandler : BaseHandler() {
    var debug = false

    /**
     * Resolved on first access, so the application object must already exist when the first
     * request arrives.
     */
    private val cacheDir: File by lazy {
        XBaseApplication.application.cacheDir
    }

    /**
     * Human-readable stamp for the listing's modification column; format receives the Long from
     * lastModified, which SimpleDateFormat accepts as a Number.
     */
    val timeFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy/MM/dd HH:mm:ss") }
    /**
     * No slashes or colons, so the result can sit inside a zip file name.
     */
    val timeFormat2: SimpleDateFormat by lazy { SimpleDateFormat("yyyy_MM_dd_HHmmss") }

    override fun handle(request: HttpRequest, chain: Chain, index: Int): HttpResponse {
        val response = HttpResponse()
        response.statusCode = 200
        response.version = "HTTP/1.1"
        response.reason = "OK"
        "request.requestUri=${request.requestUri}".debugLog()
        val uri = request.requestUri ?: return HttpResponse.create404Response()
        when {
            uri.startsWith("/logfile") -> {
                // Listing links have the form "/logfile/xLogV2/a.log", so stripping the prefix
                // leaves a path relative to cacheDir, e.g. "xLogV2/a.log".
                val fileName = uri.replace("/logfile/", "")
                "fileName=$fileName".debugLog()
                val file = File(cacheDir, fileName)
                // Only serve files inside the cache directory
                val cacheRoot = cacheDir.canonicalFile
                // Canonical paths resolve ".." and symlinks, so "/logfile/../x" resolves outside
                // cacheRoot and gets a 404; the added separator stops a sibling such as "cache2"
                // matching the "cache" prefix.
                if (file.canonicalFile != cacheRoot && !file.canonicalPath.startsWith(cacheRoot.path + File.separator)) {
                    return HttpResponse.create404Response()
                }
                if (file.exists()) {
                    if (file.isFile) {
                        val headers = Headers()
                        // A non-empty result means BitmapFactory recognised an image, which is
                        // shown inline; anything else is sent as a plain-text attachment.
                        val mimeType = detectImageMimeType(file)
                        if (mimeType.isNotBlank()) {
                            headers.put("Content-Type", mimeType)
                        } else {
                            headers.put("Content-Disposition", "attachment;filename=" + file.name)
                            headers.put("Content-Type",  "text/plain")
                        }
                        headers.put("Connection", "close")
                        headers.put("Server", "MockNet")
                        // Taken from the file on disk, because the body streams the file instead
                        // of holding bytes.
                        headers.put("Content-Length",  "${file.length()}")
                        response.headers = headers
                        val responseBody = ResponseBody()
                        responseBody.setFile(file)
                        response.body = responseBody
                        return response
                    } else {
                        val bodyStr = createHtmlStr(file.listFiles())
                        // Content-Length must count these encoded bytes, not characters: the
                        // Chinese page title takes three UTF-8 bytes per character.
                        val bodyBytes = bodyStr.toByteArray()
                        val headers = Headers()
                        headers.put("Content-Type", "text/html")
                        headers.put("Connection", "close")
                        headers.put("Server", "MockNet")

                        headers.put("Content-Length", "${bodyBytes.size}")
                        response.headers = headers
                        val responseBody = ResponseBody()
                        if(bodyStr.isNotBlank()){
                            responseBody.setBytes(bodyBytes, bodyBytes.size)
                        }else{
                            responseBody.setFile(null)
                        }
                        response.body = responseBody
                        return response
                    }
                } else {
                    "404".debugLog()
                    return HttpResponse.create404Response()
                }
            }
            uri == "/favicon.ico" -> {
                val file = File(cacheDir, "favicon.png")
                if (file.exists()) {
                    val headers = Headers()
                    headers.put("Content-Type", "image/png")
                    headers.put("Connection", "close")
                    headers.put("Server", "MockNet")
                    headers.put("Content-Disposition", "attachment;filename=favicon.png")
                    headers.put("Content-Length",  "${file.length()}")
                    response.headers = headers
                    val responseBody = ResponseBody()
                    responseBody.setFile(file)
                    response.body = responseBody
                    return response
                } else {
                    return HttpResponse.create404Response()
                }
            }
            // The three home aliases all list only the top level of cacheDir; deeper folders are
            // reached through "/logfile" links.
            arrayOf("/", "/home", "/index.html").contains(uri) -> {
                val bodyStr = createHtmlStr(cacheDir.listFiles())
                val bodyBytes = bodyStr.toByteArray()
                val headers = Headers()
                headers.put("Content-Type", "text/html")
                headers.put("Connection", "close")
                headers.put("Server", "MockNet")
                headers.put("Content-Length",  "${bodyBytes.size}")
                response.headers = headers
                val responseBody = ResponseBody()
                if(bodyStr.isNotBlank()){
                    responseBody.setBytes(bodyBytes, bodyBytes.size)
                }else{
                    responseBody.setFile(null)
                }
                response.body = responseBody
                return response
            }
            uri == "/download/all" -> {
                val headers = Headers()
                // Per-second timestamp, so two downloads in the same second reuse one name.
                val zipName = "logs_${timeFormat2.format(Date())}.zip"
                headers.put("Content-Disposition", "attachment;filename=$zipName")
                val destFile = File(cacheDir, zipName)
                // Zips the "xLogV2" subfolder into cacheDir itself; the length header below is
                // read only after zipping finishes.
                ZipUtils.zipFile(File(cacheDir, "xLogV2"), destFile)
                headers.put("Content-Type", "application/x-zip-compressed")
                headers.put("Connection", "close")
                headers.put("Server", "MockNet")
                headers.put("Content-Length",  "${destFile.length()}")
                response.headers = headers
                val responseBody = ResponseBody()
                responseBody.setFile(destFile)
                // The archive is temporary and is removed once sent, so repeated downloads do not
                // pile up in the cache.
                responseBody.setDeleteAfterSend(true)
                response.body = responseBody
                return response
            }
            else -> {
                return HttpResponse.create404Response()
            }
        }
    }


    /**
     * Builds one table row per entry; a null array, as listFiles gives for an unreadable
     * directory, still yields a page with only the Home link.
     */
    private fun createHtmlStr(files: Array<File>?): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("<!DOCTYPE html>")
        stringBuilder.append("<html>")
        stringBuilder.append("<head>")
        stringBuilder.append("<meta charset=\"utf-8\" />")
        stringBuilder.append("<title>Http文件服务</title>")
        stringBuilder.append("</head>")
        stringBuilder.append("<body>")
        stringBuilder.append("<table cellspacing = \"10\">")
        stringBuilder.append("<tr><td><a href=\"/home\">Home</a></td></tr><br>")
        files?.forEach {
            val size = if (it.isFile) {
                "[${getFormatSize(it.length())}]"
            } else {
                ""
            }
            val filePath = it.path
            // Path relative to cacheDir, e.g. "/data/c/xLogV2/a.log" with cacheDir "/data/c" gives
            // "/xLogV2/a.log", which becomes the link target under "/logfile".
            val logPath = filePath.replace(cacheDir.path, "")
            val color = if (it.isFile) {
                "blue"
            } else {
                "orange"
            }
            // A direct child such as "/a.log" is marked "/", a nested entry such as
            // "/xLogV2/a.log" is marked ".../".
            val emoji = if (logPath == "/${it.name}") "/" else ".../"
            val row =
                "<tr><td>${timeFormat.format(it.lastModified())}</td><td>$size</td><td><a href=\"/logfile${logPath}\" style=\"color: $color;\">${emoji}${it.name}</a></td></tr>"
            stringBuilder.append(row)
        }

        stringBuilder.append("</table>")
        stringBuilder.append("</body>")
        stringBuilder.append("</html>")
        return stringBuilder.toString()
    }

    /**
     * 判断文件的ContentType
     */
    private fun detectImageMimeType(file: File): String {
        if (!file.exists() && file.isDirectory) {
            return ""
        }
        val options = BitmapFactory.Options()
        // Only the header is parsed to fill outMimeType; no pixel data is decoded.
        options.inJustDecodeBounds = true
        try {
            BitmapFactory.decodeFile(file.path, options)
        } catch (t: Throwable) {
            return ""
        }
        // outMimeType stays null for files BitmapFactory cannot read, which maps to "".
        return options.outMimeType ?: ""
    }


    private fun getFormatSize(l: Long): String {
        // fen is whole kilobytes and wan whole megabytes, both truncated; e.g. 5000 bytes gives
        // fen 4 and wan 0.
        val fen = l / 1024
        val wan = (fen / 1024).toInt()
        // The part after the dot is the leftover kilobytes below a full megabyte, e.g. 3584 KB
        // gives "3.512" before format2F.
        val f = "${wan}.${(fen % 1024).toInt()}".format2F()
        if (f == "0") {
            return "0kb"
        }
        // Below one megabyte the whole-kilobyte count is shown; otherwise the formatted megabyte
        // string gets an "M" suffix.
        return if (wan == 0) {
            "${fen}kb"
        } else {
            f.plus("M")
        }
    }

    /**
     * Logs under a fixed tag unless another is passed; used on each request URI and resolved file
     * name.
     */
    internal fun String.debugLog(tag: String = "MOCK_NET") {
        Log.d(tag, this)
    }
}
