/*
 * Null-tolerant formatting helpers that turn Double, Float, BigDecimal and String values into
 * display strings through DecimalFormat patterns. A null input gives "0", and for String a blank
 * input does too. The format2F variants all call the pattern-taking format with "#.##". The String
 * format first strips spaces and commas, then parses the text to BigDecimal, and gives "0" when
 * the text does not parse.
 */
package com.xy.xframework.extensions

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * String? 取整数部分
 */
fun String?.floor(): String {
    return if (isNullOrEmpty() || isBlank()) {
        "0"
    } else {
        // Keeps only the text before the first dot, so "12.9" gives "12" and "-3.5" gives "-3";
        // the text is not checked as a number, so "abc" comes back unchanged.
        return split(".")[0]
    }
}

/**
 * Double? 保留N位小数
 */
fun Double?.format(pattern: String): String {
    return if (this == null) {
        "0"
    } else {
        // With "#.##", 3.456 gives "3.46" and 2.0 gives "2", because # digits drop trailing zeros;
        // rounding is DecimalFormat's default half-even, and separators follow the default locale.
        val decimalFormat = DecimalFormat(pattern)
        return decimalFormat.format(this)
    }
}

/**
 * Float? 保留N位小数
 */
fun Float?.format(pattern: String): String {
    return if (this == null) {
        "0"
    } else {
        val decimalFormat = DecimalFormat(pattern)
        return decimalFormat.format(this)
    }
}

/**
 * String?  保留N位小数 or 不保留小数
 */
fun String?.format(pattern: String? = "#.##", floor: Boolean? = false): String {
    return if (isNullOrEmpty() || isBlank()) {
        "0"
    } else {
        val bDecimal = this.replace(" ", "").replace(",", "")
        when {
            // The floor flag wins over pattern and works on the cleaned text, so "1,234.56" with
            // floor true yields "1234".
            floor == true -> {
                return bDecimal.floor()
            }
            pattern.isNullOrEmpty() -> {
                // Returns the receiver as given, spaces and commas included, not the cleaned text.
                return this
            }
            else -> {
                val decimalFormat = DecimalFormat(pattern) // 控制保留位数
                // Text that is not a plain number after cleaning, such as "12a", yields "0" here
                // instead of throwing.
                val decimal = bDecimal.toBigDecimalOrNull() ?: return "0"
                return try {
                    decimalFormat.format(decimal)
                } catch (e: Exception) {
                    e.printStackTrace()
                    "0"
                }
            }
        }
    }
}

/**
 * BigDecimal? 保留N位小数
 */
fun BigDecimal?.format(pattern: String): String {
    return if (this == null) {
        "0"
    } else {
        val decimalFormat = DecimalFormat(pattern)
        return decimalFormat.format(this)
    }
}

/**
 * Double? 保留2位小数
 */
fun Double?.format2F(): String {
    return if (this == null) {
        "0"
    } else {
        // Null is already handled above, so the delegated format only ever receives a value.
        format("#.##")
    }
}

/**
 * Float? 保留2位小数
 */
fun Float?.format2F(): String {
    return if (this == null) {
        "0"
    } else {
        format("#.##")
    }
}

/**
 * String? 保留2位小数
 */
fun String?.format2F(): String {
    return if (isNullOrEmpty()){
        "0"
    } else{
         format("#.##")
    }
}

/**
 * BigDecimal? 保留2位小数
 */
fun BigDecimal?.format2F(): String {
    return if (this == null) {
        "0"
    } else {
        format("#.##")
    }
}
