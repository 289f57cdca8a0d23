package com.cyvozo.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.xy.xframework.base.XBaseApplication
import f.k.a.o

/**
 * 剪切板工具
 */
object ClipboardUtil {

    /**
     * 复制文本到剪切板并提示
     */
    fun copy(text: String) {
        val clipboard = XBaseApplication.application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", text))
        o.i("复制成功")
    }
}
