package com.xy.netlog.network

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.HashMap
import java.util.UUID

class MultipartRequest(private val mUrl:String) {////Requested URL

    /**
     * Read only in startMultipart when the writer is built, so changes after that have no effect.
     */
    var charset: String = "UTF-8" // Character set
    ////Http请求连接
    private lateinit var connection: HttpURLConnection
    private lateinit var writer: PrintWriter
    private lateinit var outputStream: OutputStream
    ////Responded data 存放响应的内容
    private var mByteArrayOutputStream: ByteArrayOutputStream? = null
    private var readResponse: Boolean = false
    private val lineFeed = "\r\n" // Line terminator
    /**
     * Eight characters of a random UUID; this marker must not occur inside any part's content.
     */
    private val boundary = "----WebKitFormBoundary" + UUID.randomUUID().toString().subSequence(0, 8) // Define the boundary of the data

    private val inputStream: InputStream
        @Throws(IOException::class)
        get() = connection.inputStream ////返回响应数据

    /**
     * The response string
     */
    @Throws(IOException::class)
    fun getResponseString(charset: String = "UTF-8"): String {
        handleResponse()
        return mByteArrayOutputStream!!.toString(charset)
    }

    val responseBytes: ByteArray
        @Throws(IOException::class)
        get() {
            handleResponse()
            return mByteArrayOutputStream!!.toByteArray()
        }

    val responseCode: Int
        @Throws(IOException::class)
        get() = connection.responseCode

    val responseMessage: String
        @Throws(IOException::class)
        get() = connection.responseMessage

    fun getRespHeader(name: String): String? = connection.getHeaderField(name)

    val respHeaderFields: Map<String, List<String>>
        get() = connection.headerFields

    @Throws(IOException::class)
    private fun handleResponse() {
        if (readResponse)
            return
        // Capacity comes from Content-Length when it parses as an Int, else 1024; the buffer still
        // grows past it. Closing a ByteArrayOutputStream has no effect, so the buffer stays
        // readable after use.
        ByteArrayOutputStream(connection.getHeaderField("content-length")?.toIntOrNull() ?: 1024).use { output ->
            mByteArrayOutputStream = output
            // Set before copying, so the body is read from the connection only once and later
            // calls reuse the buffer.
            readResponse = true
            inputStream.use { it.copyTo(output) }
        }
    }

    private fun setHeader(headerMap: Map<String, String>) {
        if (headerMap.isNotEmpty()) {
            for (key in headerMap.keys) {
                connection.setRequestProperty(key, headerMap[key])
            }
        }
    }

    /**
     * ////Starting Multipart Upload
     */
    @Throws(IOException::class)
    fun startMultipart(headerMap: HashMap<String, String> = HashMap<String, String>()) {
        // Creation request link
        connection = URL(mUrl).openConnection() as HttpURLConnection
        connection.doOutput = true // Write data using output stream
        connection.useCaches = false // Do not use caching when multipart is uploaded
        connection.requestMethod = "POST"
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        // Add header
        setHeader(headerMap)
        connection.connect()
        outputStream = connection.outputStream
        writer = PrintWriter(OutputStreamWriter(outputStream, charset),
            true)
    }

    /**
     * 添加文件流部分 Adding file stream parts
     *
     * @param fieldName
     * Field name
     * @param fileName
     * File name
     * @param fileIn
     * File input stream
     * @throws IOException
     * IO exception
     */
    @Throws(IOException::class)
    fun addFilePart(fieldName: String, fileName: String, fileIn: InputStream) {
        // Requires startMultipart first; lateinit fields throw otherwise.
        writer.append("--$boundary").append(lineFeed)
        writer.append("Content-Disposition: form-data; name=\"" + fieldName
                + "\"; filename=\"" + fileName + "\"")
        writer.append(lineFeed)
        writer.append("Content-Type: " + URLConnection.guessContentTypeFromName(fileName))
        writer.append(lineFeed).append(lineFeed)
        // Flush the buffered header text before raw bytes go to outputStream, or the text would
        // land after the file content.
        writer.flush()
        // Read the file content and then upload it
        fileIn.use { fis ->
            outputStream.let(fis::copyTo)
        }
        writer.append(lineFeed) // file stream end to mark
        writer.flush()
    }

    /**
     * 添加一个form表单 Adding a form
     *
     * @param name
     * Field name
     * @param value
     * Field value
     */
    fun addFormField(name: String, value: String?) {
        writer.append("--$boundary").append(lineFeed)
        writer.append("Content-Disposition: form-data; name=\"$name\"").append(lineFeed)
        writer.append(lineFeed)
        writer.append(value).append(lineFeed)
        writer.flush()
    }

    fun disconnect() {
        connection.disconnect()
    }

    /**
     * 结束 Multipart
     */
    fun finishMultipart() {
        writer.append("--$boundary--").append(lineFeed) // closing boundary marks the end of the body
        // Also closes outputStream, so the body must be finished before any response getter reads
        // from the connection.
        writer.close()
    }
}
