/*
 * Formats epoch milliseconds into fixed date and time patterns and parses "yyyy-MM-dd HH:mm:ss"
 * strings back to milliseconds, using the default time zone and locale. It also turns durations
 * into zero-padded clock strings, compares calendar days, and runs coroutine countdown and
 * interval timers. Each pattern has one lazily created SimpleDateFormat in this object, and every
 * call for that pattern shares that instance. The timers emit on Dispatchers.Default and run their
 * callbacks on Dispatchers.Main, and callers stop them by cancelling the returned Job.
 */
package com.cyvozo.util

import android.annotation.SuppressLint
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The lint check suppressed here flags SimpleDateFormat created without an explicit Locale, so all
 * patterns below follow the device's default locale.
 */
@SuppressLint("SimpleDateFormat")
object TimeUtil {
    /**
     * SEC is a Long, while MSEC, MIN, HOUR and DAY are Int; DAY is 86,400,000, which still fits in
     * an Int.
     */
    const val MSEC = 1
    const val SEC = 1000L
    const val MIN = 60 * 1000
    const val HOUR = 60 * 60 * 1000
    const val DAY = 24 * 60 * 60 * 1000

    //全局的时间格式化对象, mm:ss
    private val DATE_FORMAT_MS: SimpleDateFormat by lazy { SimpleDateFormat("mm:ss") }
    /**
     * Formats a clock time, so HH wraps at 24; getDateHMS is the variant for durations.
     */
    private val DATE_FORMAT_HMS: SimpleDateFormat by lazy { SimpleDateFormat("HH:mm:ss") }
    private val DATE_FORMAT_HMS_SPACE: SimpleDateFormat by lazy { SimpleDateFormat("HH : mm : ss") }
    /**
     * Shared by getDateDay and isToday.
     */
    private val FORMAT_DAY: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd") }
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private val DEFAULT_FORMAT: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss") }
    /**
     * yyyy-MM-dd HH:mm:ss SSS
     */
    private val DEFAULT_FORMAT_MS: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS") }
    /**
     * yyyyMMddHHmmssSSS
     */
    private val DEFAULT_FORMAT_MS_NO_SEP: SimpleDateFormat by lazy { SimpleDateFormat("yyyyMMddHHmmssSSS") }
    /**
     * yyyyMMdd
     */
    private val DEFAULT_DAY_NO_SEP: SimpleDateFormat by lazy { SimpleDateFormat("yyyyMMdd") }
    /**
     * 指定周期倒计时
     * @param total Long 倒计时总次数
     * @param onTick Function1<Long, Unit>?
     * @param onFinish Function0<Unit>?
     * @param scope CoroutineScope
     * @param delay Long 单位: ms
     * @return Job
     */
    fun countDown(
        total: Long,
        onTick: ((Long) -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
        scope: CoroutineScope = GlobalScope,
        delay: Long = 1000L
    ): Job {
        // Emits total, total-1, …, 0, which is total+1 ticks, and waits delay ms after each one,
        // including after 0. For example, total=3 ticks 3, 2, 1, 0 over about 4 s. A negative
        // total emits nothing, so onFinish never runs.
        return flow {
            for (i in total downTo 0L) {
                emit(i)
                delay(delay)
            }
        }
            .flowOn(Dispatchers.Default)
            .onEach {
                onTick?.invoke(it)
                // onFinish runs on the same emission as the final tick of 0, right after onTick.
                if (it == 0L) onFinish?.invoke()
            }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)
    }

    /**
     * 补齐两位数，如 5 -> "05"
     */
    fun fixNum(num: Long): String {
        // Negative numbers fall through to toString, so -5 gives "-5" and 123 gives "123".
        return if (num == 0L) "00" else if (num in 1L until 10L) "0$num" else num.toString()
    }

    /**
     * 获取天数 2018-01-01 形式
     *
     * @param milliseconds 毫秒数
     * @return "2018-01-01" 字符串
     */
    fun getDateDay(milliseconds: Long): String {
        val date = Date(milliseconds)
        return TimeUtil.FORMAT_DAY.format(date)
    }

    /**
     * 获取时间 18:02:03 形式
     *
     * @param milliseconds 毫秒数
     * @return "18:02:03" 字符串
     */
    fun getDateFormatHMS(milliseconds: Long): String {
        val date = Date(milliseconds)
        return TimeUtil.DATE_FORMAT_HMS.format(date)
    }

    /**
     * 获取时间戳，格式 00:00:00
     *
     * @param time
     * @return
     */
    fun getDateHMS(time: Long): String {
        // Treats time as a duration, drops sub-second remainders and does not cap hours. For
        // example, 90,061,000 ms is 90,061 s, which gives "25:01:01", and 999 ms gives "00:00:00".
        if (time <= 0) {
            return "00:00:00"
        }
        val buffer = StringBuilder()
        //小数位，确定秒以下的位数
        var total = time / 1000
        //确定多少个小时
        if (total >= 60 * 60) {
            val hour = total / (60 * 60)
            if (hour < 10) {
                buffer.append("0$hour")
                buffer.append(":")
            } else {
                buffer.append("" + hour)
                buffer.append(":")
            }
            // Keeps only the seconds left within the current hour for the minute step.
            total %= (60 * 60)
        } else {
            buffer.append("00")
            buffer.append(":")
        }
        //多少分钟
        if (total >= 60) {
            val minutes = total / 60
            if (minutes < 10) {
                buffer.append("0$minutes")
                buffer.append(":")
            } else {
                buffer.append("" + minutes)
                buffer.append(":")
            }
            total %= 60
        } else {
            buffer.append("00")
            buffer.append(":")
        }
        //确定秒数
        if (total < 10) {
            buffer.append("0$total")
        } else buffer.append(total)
        return buffer.toString()
    }

    /**
     * 获取时间，格式 mm:ss
     *
     * @param milliseconds ms
     * @return "18:02" 字符串
     */
    fun getDateMS(milliseconds: Long): String {
        // Reads the minute and second fields of a local clock time. A duration of an hour or more
        // wraps, and a zone offset that is not a whole number of hours shifts the minutes.
        val date = Date(milliseconds)
        return TimeUtil.DATE_FORMAT_MS.format(date)
    }

    /**
     * 获取时间，格式 mm:ss 转换为 List
     *
     * @param milliseconds ms
     * @return ["18", "02"] 列表
     */
    fun getDateMSArr(milliseconds: Long): List<String> {
        val dateMS = getDateMS(milliseconds)
        // The "mm:ss" pattern always yields exactly two elements.
        return dateMS.split(":")
    }

    /**
     * 获取时间天数，格式 30天 00 : 00 : 00
     *
     * @param time
     * @return
     */
    fun getDateSPACE_HMS(time: Long): String {
        // Same steps as getDateHMS, with " : " separators and a day prefix added only from one
        // full day up. For example, 90,061,000 ms gives "1天 01 : 01 : 01".
        if (time <= 0) {
            return "00 : 00 : 00"
        }
        val buffer = StringBuilder()
        //小数位，确定秒以下的位数
        var total = time / 1000
        //多少天
        if (total >= (24 * 60 * 60)) {
            val day = total / (24 * 60 * 60)
            buffer.append("$day" + "天 ")
            total %= (24 * 60 * 60)
        }
        //确定多少个小时
        if (total >= (60 * 60)) {
            val hour = total / (60 * 60)
            if (hour < 10) {
                buffer.append("0$hour")
                buffer.append(" : ")
            } else {
                buffer.append("" + hour)
                buffer.append(" : ")
            }
            total %= (60 * 60)
        } else {
            buffer.append("00")
            buffer.append(" : ")
        }
        //多少分钟
        if (total >= 60) {
            val minutes = total / 60
            if (minutes < 10) {
                buffer.append("0$minutes")
                buffer.append(" : ")
            } else {
                buffer.append("" + minutes)
                buffer.append(" : ")
            }
            total %= 60
        } else {
            buffer.append("00")
            buffer.append(" : ")
        }
        //确定秒数
        if (total < 10) {
            buffer.append("0$total")
        } else buffer.append(total)
        return buffer.toString()
    }

    /**
     * 获取时间戳
     * yyyy-MM-dd HH:mm:ss 格式
     *
     * @param milliseconds ms
     * @return "2017-01-01 18:02:30" 字符串
     */
    fun getDefault(milliseconds: Long): String {
        val date = Date(milliseconds)
        return TimeUtil.DEFAULT_FORMAT.format(date)
    }

    /**
     * 获取时间戳
     * yyyy-MM-dd HH:mm:ss SSS 格式
     *
     * @param milliseconds ms
     * @return "2017-01-01 18:02:30 123" 字符串
     */
    fun getMsDefault(milliseconds: Long): String {
        val date = Date(milliseconds)
        return TimeUtil.DEFAULT_FORMAT_MS.format(date)
    }

    /**
     * 获取时间戳（yyyyMMddHHmmssSSS 格式）
     * @param milliseconds Long
     * @return String
     */
    fun getDefaultDayMsNoSep(milliseconds: Long): String {
        val date = Date(milliseconds)
        return TimeUtil.DEFAULT_FORMAT_MS_NO_SEP.format(date)
    }

    /**
     * 获取时间戳
     * yyyyMMdd 格式
     * @param milliseconds ms
     * @return "20170101" 字符串
     */
    fun getDefaultDayNoSep(milliseconds: Long): String {
        val date = Date(milliseconds)
        return TimeUtil.DEFAULT_DAY_NO_SEP.format(date)
    }

    /**
     * 解析时间戳，yyyy-MM-dd HH:mm:ss 格式
     *
     * @param date "2017-01-01 18:02:30" 字符串
     * @return long 时间戳，单位(ms)
     */
    @Throws(ParseException::class)
    fun getTime(date: String?): Long {
        // Null or blank input returns 0, while malformed text throws ParseException. parse reads
        // from the start of the string and ignores trailing characters.
        if (date.isNullOrBlank()) {
            return 0
        }
        val parse = TimeUtil.DEFAULT_FORMAT.parse(date)
        return parse?.time ?: 0
    }

    /**
     * 解析时间戳，yyyy-MM-dd HH:mm:ss 格式
     *
     * @param date "2017-01-01 18:02:30" 字符串
     * @return long 时间差，单位(ms)，date与当前时间的时间差，可能是负的
     */
    @Throws(ParseException::class)
    fun getTimeDifference(date: String): Long {
        // Formatting and re-parsing the current time drops its milliseconds, so 18:02:30.750
        // becomes 18:02:30.000. The difference then has the same whole-second precision as the
        // parsed date.
        val nowDate = Date()
        val format = DEFAULT_FORMAT.format(nowDate)
        val nowTime = DEFAULT_FORMAT.parse(format)
        // Unparseable input throws ParseException; no null or blank check is done here.
        val time = TimeUtil.DEFAULT_FORMAT.parse(date).time
        return time - nowTime.time
    }

    /**
     * 获取时间，格式为 00:00（2位数）
     *
     * @param time
     * @return
     */
    fun getTimeMS(time: Long): String {
        if (time <= 0L) {
            return "00:00"
        }
        // The "00" pattern pads each part to at least two digits and leaves larger values as they
        // are.
        val mFormat = DecimalFormat("00")
        val sec = time / 1000
        val second = sec % 60//秒
        val minute = sec / 60 % 60//分
        val hour = sec / 60 / 60//时
        // Hours appear only when non-zero and are not capped. 3,725,000 ms gives "01:02:05", and
        // 125,000 ms gives "02:05".
        return if (hour > 0) {
            mFormat.format(hour) + ":" + mFormat.format(minute) + ":" + mFormat.format(second)
        } else {
            mFormat.format(minute) + ":" + mFormat.format(second)
        }
    }

    /**
     * 每隔(delay)毫秒触发回调
     * @param delay Long 单位: ms
     * @param onInterval Function0<Unit>?
     * @param scope CoroutineScope
     * @return Job
     */
    fun interval(
        delay: Long = 1000L,
        onInterval: (() -> Unit)? = null,
        scope: CoroutineScope = GlobalScope
    ): Job {
        // The first callback fires at once, then one fires every delay ms. The loop never ends by
        // itself, so it runs until the Job or the scope is cancelled.
        return flow {
            while (true) {
                emit(Unit)
                delay(delay)
            }
        }
            .flowOn(Dispatchers.Default)
            .onEach { onInterval?.invoke() }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)
    }


    /**
     * 判断两个时间戳是否为同一天
     * @param timestamp1 Long?
     * @param timestamp2 Long?
     * @return Boolean
     */
    fun isSameDay(timestamp1: Long?, timestamp2: Long?): Boolean {
        // A missing timestamp counts as a different day.
        return if (timestamp1 == null || timestamp2 == null) {
            false
        } else {
            try {
                val calendar1 = Calendar.getInstance()
                val calendar2 = Calendar.getInstance()
                calendar1.timeInMillis = timestamp1
                calendar2.timeInMillis = timestamp2
                // Compares era, year and day-of-year in the default time zone. So 23:59 and 00:01
                // on the next day give false, even though they are two minutes apart.
                calendar1[Calendar.ERA] == calendar2[Calendar.ERA] && calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] && calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
            } catch (e: Exception) {
                // Any exception is printed and reported as not the same day.
                e.printStackTrace()
                false
            }
        }
    }


    /**
     * 判断是否为现在时刻（天）
     */
    fun isToday(millis: Long): Boolean {
        val today = System.currentTimeMillis()
        // Compares the two "yyyy-MM-dd" strings, so the result follows the default time zone like
        // isSameDay.
        return getDateDay(today)== getDateDay(millis)
    }


    /**
     * 解析时间字符串2 String转时间戳, yyyy-MM-dd HH:mm:ss 格式
     * @param time String
     * @return Long
     */
    fun stringToMillis2(time: String?): Long {
        // Returns -1 for null, blank or unparseable text. getTime instead returns 0 for blank
        // input and throws on malformed input.
        return time?.let {
            try {
                val date = DEFAULT_FORMAT.parse(time)
                date?.time ?: -1
            } catch (e: ParseException) {
                e.printStackTrace()
                -1
            }
        } ?: -1
    }

    /**
     * 解析时间字符串
     * 遵循系统默认时间格式
     *
     * @param time 系统默认格式时间字符串
     * @return 时间戳
     */
    fun stringToMillis(time: String?): Long {
        return time?.let {
            try {
                // The no-argument constructor uses the default locale's short date-time pattern
                // and symbols. A new instance is built on every call.
                val formatter =
                    SimpleDateFormat()
                val date = formatter.parse(time)
                date?.time ?: -1
            } catch (e: ParseException) {
                e.printStackTrace()
                -1
            }
        } ?: -1
    }

}
