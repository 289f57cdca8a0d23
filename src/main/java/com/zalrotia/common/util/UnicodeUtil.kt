package com.zalrotia.common.util

object UnicodeUtil {
    /**
     * 获得字符串的unicode
     */
    private fun encode(src: String): String {
        val buffer = StringBuilder()
        var temp: String
        val len = src.length
        for (i in 0 until len) {
            temp = Integer.toHexString(src[i].code)
            if (temp.length == 2) {
                temp = "00$temp"
            }
            buffer.append("\\u$temp")
        }
        return buffer.toString()
    }

    /**
     * 解码
     */
    fun String.unicodeDecode(): String = decode(this)
    fun decode(unicode: String): String {
        val buffer = StringBuilder()
        // The regex matches a backslash followed by u. The first piece is the text before any
        // escape and is kept verbatim, and blank pieces are skipped.
        val tmp_array = unicode.split("\\\\u".toRegex())
        for (i in tmp_array.indices) {
            val tmp = tmp_array[i]
            try {
                if (i == 0) {
                    buffer.append(tmp)
                } else if (!tmp.isBlank()) {
                    if (tmp_array[i].length > 4) {
                        // For a longer piece, the first four hex digits become one char and the
                        // rest is appended, so "0041xyz" gives "Axyz".
                        val top = tmp.substring(0, 4)
                        val top_value = top.toInt(16)
                        buffer.append(top_value.toChar())
                        val end: String? = try {
                            tmp.substring(4, tmp.length)
                        } catch (e: Exception) {
                            null
                        }
                        if (end == null) {
                            buffer.append(top)
                        } else {
                            buffer.append(end)
                        }
                    } else {
                        // A shorter piece is parsed whole, so "41" gives "A".
                        val value = tmp.toInt(16)
                        buffer.append(value.toChar())
                    }
                }
            } catch (e: Exception) {
                buffer.append(tmp)
            }
        }
        return buffer.toString()
    }
}
