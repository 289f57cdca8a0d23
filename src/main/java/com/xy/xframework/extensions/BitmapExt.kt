/*
 * Extension helpers that wrap a bitmap as a drawable or write it to a file as PNG. Write errors
 * are printed and swallowed, so callers get no signal of failure.
 */
package com.xy.xframework.extensions

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import java.io.File
import java.io.FileOutputStream

/**
 * Bitmap转换为Drawable
 */
fun Bitmap.toDrawable(): Drawable {
    return BitmapDrawable(this)
}

/**
 * 把bitmap写入文件
 * filePath: 保存文件的路径
 */
fun Bitmap.toFile(filePath: String?) {
    // A null or empty path returns without writing anything.
    if (filePath == null || filePath.isEmpty()) {
        return
    }
    var fos: FileOutputStream? = null
    try {
        val file = File(filePath)
        // Any existing file is deleted and recreated empty before the stream opens.
        if (file.exists()) {
            file.delete()   // 删除已经存在的文件
        }
        if (!file.exists()) {
            file.createNewFile()  // 创建文件
        }
        fos = FileOutputStream(file)
        // PNG is lossless, so the quality value 100 does not change the output.
        this.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // The stream is closed even when compression fails; a failing close is only printed.
        if (fos != null) {
            try {
                fos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
