/*
 * Stores log messages gzip-compressed before upload. Each save opens the file in append mode, so
 * each save adds a new gzip member after the bytes already there, and the upload sends gzip=true.
 */
package com.xy.netlog.adapter

import android.content.Context

import java.io.File
import java.io.FileOutputStream
import java.util.LinkedList
import java.util.zip.GZIPOutputStream

class MultipartGzipRequestAdapter(context: Context) : MultipartRequestAdapter(context) {

    override fun useGzip(): Boolean {
        return true
    }

    override fun onSaveLogs(logs: LinkedList<Item>, file: File) {
        FileOutputStream(file, true).use { fos ->
            GZIPOutputStream(fos).use { gos ->
                for (item in logs) {
                    // Only the message text is written; the tag and time string are dropped.
                    gos.write(item.msg.toByteArray())
                }
            }
        }
    }
}
