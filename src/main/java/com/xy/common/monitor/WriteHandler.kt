/*
 * Runs on the logging HandlerThread and appends each CSV line from WatchManager's disk strategy to
 * a per-category file. The tag before "@@Logger@@" picks a one-letter prefix (m, h, a or l), and
 * getLogFile turns that prefix into a numbered file that rotates by size. Every new file's name
 * and creation time are appended to files_config.txt.
 */
package com.xy.common.monitor

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException

class WriteHandler(looper: Looper, folder: String, maxFileSize: Int) : Handler(looper) {
    private var folder: String = "log"
    private var maxFileSize = 0

    /**
     * Records the creation time of each new log file, format：fileName#createTime
     */
    @Synchronized
    private fun addNewFileCreateTime(folder: File, newFile: File) {
        try {
            // Opened in append mode, so each entry adds a line and earlier records are kept.
            val times = File(folder, "files_config.txt")
            val outputStream = FileOutputStream(times, true)
            outputStream.write(
                (newFile.name + "#" + System.currentTimeMillis() + "\n").toByteArray()
            )
            outputStream.close()
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
    }

    private fun getLogFile(folderName: String, fileName: String): File {
        val folder = File(folderName)
        if (!folder.exists()) {
            //TODO What if folder is not created, due to any issue
            folder.mkdirs()
        }
        var newFile: File? = null
        var lastFile: File? = null
        newFile = File(folder, String.format("%s_%s.csv", fileName, 0))
        var i = 0
        // Scans prefix_0.csv, prefix_1.csv and so on; afterwards lastFile is the highest existing
        // file and newFile is the first unused index.
        while (newFile!!.exists()) {
            lastFile = newFile
            i++
            newFile = File(folder, String.format("%s_%s.csv", fileName, i))
        }
        if (lastFile != null) {
            // Example: if l_0 and l_1 exist and l_1 is at least maxFileSize, writing moves to
            // l_2.csv; otherwise it keeps appending to l_1.
            if (lastFile.length() >= maxFileSize) {
                //new file
                addNewFileCreateTime(folder, newFile)
            } else {
                //old file
                newFile = lastFile
            }
        } else {
            addNewFileCreateTime(folder, newFile)
        }
        return newFile
    }

    private fun writeLog(fileWriter: FileWriter, content: String?) {
        fileWriter.append(content)
    }

    override fun handleMessage(msg: Message) {
        var content = msg.obj as String
        //filterTag
        var fileNameTag: String? = "l"
        val index = content.indexOf("@@Logger@@")
        if (index != -1) {
            // Skips the first five characters before the marker; for "XLog-XRequest@@Logger@@…",
            // index is 13 and substring(5, 13) gives "XRequest", which maps to "h".
            fileNameTag = content.substring(minOf(5, index), index)
            fileNameTag = when {
                fileNameTag.startsWith("Monitor_") -> { "m" } // verbose
                fileNameTag == "XRequest" || fileNameTag == "XResponse" -> { "h" }
                fileNameTag == "AnalyMsg" || fileNameTag == "AnalyAPI" -> { "a" }
                else -> { "l" }
            }

            // Drops everything up to the first comma, so the file starts at the second CSV field.
            content = content.substring(content.indexOf(",") + 1)
        }
        val report = getLogFile(folder, fileNameTag!!)
        var fileWriter: FileWriter? = null
        try {
            fileWriter = FileWriter(report, true)
            writeLog(fileWriter, content)
            fileWriter.flush()
            fileWriter.close()
        } catch (e: IOException) {
            // After a failed write, still tries to close the writer so the file handle is
            // released; errors on close are ignored.
            if (fileWriter != null) {
                try {
                    fileWriter.flush()
                    fileWriter.close()
                } catch (e1: IOException) {
                }
            }
        }
    }

    init {
        this.folder = folder
        this.maxFileSize = maxFileSize
    }
}
