/*
 * Extensions on String for parsing timestamps, checking whether a file exists, hashing to MD5 hex,
 * copying to the clipboard, testing for null-like text, opening a URL in a browser and loading an
 * image into a Glide bitmap target. Several helpers catch failures and return a neutral value (0L,
 * false or an empty string) rather than throw. Clipboard access goes through
 * XBaseApplication.application, so that must be set before copy is called.
 */
package com.xy.xframework.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.xy.xframework.base.XBaseApplication

import java.io.File
import java.security.MessageDigest
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * 将[String] 转成[Long]类型的时间戳
 */
fun String?.dateFormat(): Long {
    val timeStamp: Long
    if (isNullOrBlank()) {
        return 0L
    }
    // The text must match this pattern from its start; the result is milliseconds since the epoch,
    // read in the device's default time zone, and unparseable text gives 0L.
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    timeStamp = try {
        simpleDateFormat.parse(this)?.time ?: 0L
    } catch (e: ParseException) {
        0L
    }
    return timeStamp
}

/**
 * 判断文件是否存在
 */
fun String?.fileIsExists(): Boolean {
    var flag = try {
        if (isNullOrEmpty()) {
            false
        } else {
            File(this).exists()
        }
    } catch (e: Exception) {
        e.toString()
        false
    }
    return flag
}

/**
 * 获取字符串md5加密
 */
fun String.getMD5(upperCase: Boolean): String {
    return try {
        val instance = MessageDigest.getInstance("MD5")
        // toByteArray encodes as UTF-8, so the hash covers the UTF-8 bytes; the 16-byte MD5 digest
        // becomes 32 hex characters.
        val digest = instance.digest(this.toByteArray())
        bytesToHex(digest, upperCase)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * byteArray转成String
 */
fun bytesToHex(bytes: ByteArray, upperCase: Boolean): String {
    val ret = StringBuffer()
    val len = bytes.size
    for (i in 0..len - 1) {
        var i1 = bytes[i].toInt()
        // Kotlin bytes are signed, so a byte of -1 is shifted to 255 before hex conversion.
        if (i1 < 0) {
            i1 += 256
        }
        // Pads single-digit values so every byte gives two characters, for example 10 becomes "0a"
        // rather than "a".
        if (i1 < 16) {
            ret.append("0")
        }
        ret.append(Integer.toHexString(i1))
    }
    val s = ret.toString()
    return if (upperCase) {
        s.toUpperCase()
    } else {
        s.toLowerCase()
    }
}

/**
 * String?  复制到粘贴板
 */
fun String.copy(label:String? = "Label"){
    // Uses the application-wide instance, so no Activity is needed; the label only names the clip.
    val clipboard =
        XBaseApplication.application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Creates a new text clip to put on the clipboard
    val clip = ClipData.newPlainText(label, this)
    clipboard.setPrimaryClip(clip)
}


/**
 * 判断是否为null or isEmpty or isBlank
 */
fun String?.isNull():Boolean{
  return  if(isNullOrBlank()){
      true
  }else{
      // The literal text "null", even with surrounding whitespace, also counts as null.
      this?.trim() == "null"
  }
}

/**
 * 判断是否为null , isEmpty , "0"
 */
fun String?.isNullOrZero(): Boolean{
    return if(isNullOrBlank()){
        true
    }else if(this?.trim() == "null"){
        // Only an exact "0" after trimming counts as zero, so "0.0" and "00" return false.
        true
    }else this?.trim() == "0"
}

/**
 * 打开浏览器
 */
fun String.openBrowser(activity: Activity) {
    try {
        activity.startActivity(Intent().apply {
            action = Intent.ACTION_VIEW
            // this@openBrowser is needed because inside apply, this is the Intent; when no
            // activity can handle the URL, only the stack trace is printed.
            data = Uri.parse(this@openBrowser)
        })
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/**
 * String?   加载Bitmap
 */
fun String.loadBitmap(context: Context, target : CustomTarget<Bitmap>){
    // Glide ties the request to the given context's lifecycle, and the bitmap arrives through the
    // target's callbacks rather than as a return value.
    Glide.with(context).asBitmap().load(this).into(target)
}
