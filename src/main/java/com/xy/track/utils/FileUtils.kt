package com.xy.track.utils

import java.io.File

object FileUtils {

    /**
     * 文件存在则返回 true, 否则创建它(含上级目录), 创建成功返回 true
     */
    fun createOrExistsFile(filePath: String): Boolean {
        val file = File(filePath)
        if (file.exists()) return file.isFile
        val parent = file.parentFile
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false
        return try {
            file.createNewFile()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
