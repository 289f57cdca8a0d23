/*
 * Creates and looks up reminder events in the device calendar through the Android calendar content
 * provider. Writing an event first resolves a calendar ID, taken from the first row of the
 * calendars table or, when that table is empty, from a calendar this object inserts as a sync
 * adapter and then reads back. The event row is inserted next, and its returned URI supplies the
 * ID for an alert reminder row, so those three inserts must run in that order. Deletion and the
 * duplicate check each scan every event row and compare titles exactly. Results reach callers
 * through an optional Boolean callback invoked on the calling thread.
 */
package com.zalrotia.common.util

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import android.text.TextUtils
import android.util.Log

import com.zalrotia.common.manager.PermissionManager
import com.xy.common.ext.debugLog

import java.util.TimeZone

object CalendarReminderUtils {
    /**
     * 日历提醒
     */
    private const val CALENDARS_NAME = "freehappy"
    private const val CALENDARS_ACCOUNT_TYPE = "freehappy"
    private const val CALENDARS_ACCOUNT_NAME = "freehappy"
    private const val CALENDARS_DISPLAY_NAME = "freehappy"

    private const val CALENDER_URL: String = "content://com.android.calendar/calendars"
    private const val CALENDER_EVENT_URL: String = "content://com.android.calendar/events"
    private const val CALENDER_REMINDER_URL: String = "content://com.android.calendar/reminders"


    /**
     * 自动添加账户
     */
    private fun addCalendarAccount(context: Context): Long {
        val timeZone = TimeZone.getDefault()
        val value = ContentValues()
        value.put(Calendars.NAME, CALENDARS_NAME)
        value.put(Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
        value.put(Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
        value.put(Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME)
        value.put(Calendars.VISIBLE, 1)
        value.put(Calendars.CALENDAR_COLOR, Color.BLUE)
        value.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER)
        value.put(Calendars.SYNC_EVENTS, 1)
        value.put(Calendars.CALENDAR_TIME_ZONE, timeZone.id)
        value.put(Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME)
        value.put(Calendars.CAN_ORGANIZER_RESPOND, 0)

        val calendarUri = Uri.parse(CALENDER_URL)
        // Marking the request as coming from a sync adapter, with the account name and type
        // repeated as query parameters, is what the calendar provider requires before it accepts a
        // new row in the calendars table.
        val uri = calendarUri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            .appendQueryParameter(Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
            .build()

        val result = context.contentResolver.insert(uri, value)
        // The provider returns the new row's URI, and its last path segment is the calendar ID; a
        // null URI is reported as -1.
        return if (result == null) -1 else ContentUris.parseId(result)
    }

    /**
     * 检测账户，如果不存在创建账户并查询
     */
    private fun checkAndAddCalendarAccount(context: Context): Int {
        val oldId = checkCalendarAccount(context)
        if (oldId >= 0) {
            return oldId
        } else {
            val addId = addCalendarAccount(context)
            if (addId >= 0) {
                // After a successful insert the table is queried again instead of returning addId,
                // so the result is whatever row checkCalendarAccount sees first.
                return checkCalendarAccount(context)
            } else {
                return -1
            }
        }
    }

    /**
     * 检测账户是否已存在
     */
    private fun checkCalendarAccount(context: Context): Int {
        // Queries the calendars table with no projection, selection or ordering, so the ID belongs
        // to whichever calendar the provider lists first, whether or not this object created it; a
        // null cursor or an empty table yields -1.
        context.contentResolver.query(Uri.parse(CALENDER_URL), null, null, null, null)?.use { cursor ->
            if (cursor.count > 0) {
                cursor.moveToFirst()
                return cursor.getInt(cursor.getColumnIndex(Calendars._ID))
            } else {
                return -1
            }
        } ?: return -1
    }

    /**
     * 添加日历事件
     */
    fun addCalendarEvent(
        context: Context,
        title: String,
        description: String?,
        startTime: Long,
        endTime: Long? = null,
        callBack: ((Boolean) -> Unit)? = null,
    ) {
        // Without an explicit end the event lasts 600000 ms, ten minutes: a start of 1,000,000
        // gives an end of 1,600,000.
        val eventEndTime = endTime ?: (startTime + 600000)
        debugLog("addCalendarEvent ${startTime} = ${TimeUtil.getDefault(startTime)}, $eventEndTime = ${TimeUtil.getDefault(eventEndTime)}", "CalendarReminderUtils")
        try {
            val calID = checkAndAddCalendarAccount(context)
            Log.e("CalendarReminderUtils",calID.toString())
            // A negative ID means no calendar was found and none could be created and read back,
            // so nothing is inserted.
            if (calID < 0) {
                callBack?.invoke(false)
                return
            }
            val event = ContentValues()
            event.put(Events.TITLE, title)
            event.put(Events.DESCRIPTION, description)
            event.put(Events.CALENDAR_ID, calID)
            event.put(Events.DTSTART, startTime)
            event.put(Events.DTEND, eventEndTime)
            // HAS_ALARM is set because a reminder row is attached to this event below.
            event.put(Events.HAS_ALARM, 1)

            val tz = TimeZone.getDefault()
            event.put(Events.EVENT_TIMEZONE, tz.id)
            val eventUri = context.contentResolver.insert(Uri.parse(CALENDER_EVENT_URL), event)
            if (eventUri == null) {
                callBack?.invoke(false)
                return
            }

            // 在事件开始时提醒
            val reminderValues = ContentValues().apply {
                // The new event's ID is the last path segment of the URI that the event insert
                // returned.
                put(Reminders.EVENT_ID, ContentUris.parseId(eventUri)) // 事件ID
                put(Reminders.MINUTES, 0)
                put(Reminders.METHOD, Reminders.METHOD_ALERT)
            }
            val uri = context.contentResolver.insert(
                Uri.parse(CALENDER_REMINDER_URL),
                reminderValues
            )
            if (uri == null) {
                callBack?.invoke(false)
                return
            }
            debugLog("addCalendarEvent title = $title, description= $description", "CalendarReminderUtils")
            callBack?.invoke(true)
        } catch (e: Exception) {
            e.printStackTrace()
            callBack?.invoke(false)
        }
    }

    /**
     * Deletes every event row, across all calendars, whose title equals title exactly; an empty
     * title matches nothing. The callback gets true once the scan finishes, even when no row
     * matched, and false if the query returns null, a delete reports -1, or anything throws.
     */
    fun deleteCalendarEvent(
        context: Context,
        title: String,
        callBack: ((Boolean) -> Unit)? = null,
    ) {
        val eventCursor = context.contentResolver.query(Uri.parse(CALENDER_EVENT_URL), null, null, null, null)
        if (eventCursor == null) { //查询返回空值
            callBack?.invoke(false)
            return
        }
        eventCursor.use {
            try {
                if (eventCursor.count > 0) {
                    // 遍历所有事件，找到title跟需要查询的title一样的项
                    eventCursor.moveToFirst()
                    while (!eventCursor.isAfterLast) {
                        val eventTitle = eventCursor.getString(eventCursor.getColumnIndex("title"))
                        if (!TextUtils.isEmpty(title) && title == eventTitle) {
                            val id = eventCursor.getInt(eventCursor.getColumnIndex(Events._ID))// 取得id
                            val deleteUri = ContentUris.withAppendedId(Uri.parse(CALENDER_EVENT_URL), id.toLong())
                            val rows: Int = context.contentResolver.delete(deleteUri, null, null)
                            // Only -1 stops the scan; a delete that removes 0 rows lets the loop
                            // continue.
                            if (rows == -1) { //事件删除失败
                                callBack?.invoke(false)
                                return
                            }
                            debugLog("deleteCalendarEvent eventTitle = $eventTitle, rows=$rows", "CalendarReminderUtils")
                        }
                        eventCursor.moveToNext()
                    }
                }
                callBack?.invoke(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callBack?.invoke(false)
            }
        }
    }

    /**
     * 判断是否存在相同事件
     */
    fun hasCalendarEvent(context: Context, title: String, startTime: Long = 0, sameDay: Boolean = false): Boolean {
        // Returns whether some event with exactly this title passes the time filter; without both
        // calendar permissions it returns false before querying.
        val isGranted = PermissionManager.isGranted(Manifest.permission.READ_CALENDAR) &&
            PermissionManager.isGranted(Manifest.permission.WRITE_CALENDAR)
        debugLog("hasCalendarEvent isGranted = $isGranted", "CalendarReminderUtils")
        if (!isGranted) return false
        context.contentResolver.query(Uri.parse(CALENDER_EVENT_URL), null, null, null, null)?.use { eventCursor ->
            try {
                if (eventCursor.count > 0) {
                    eventCursor.moveToFirst()
                    while (!eventCursor.isAfterLast) {
                        val eventTitle = eventCursor.getString(eventCursor.getColumnIndex("title"))
                        // DTSTART is read as text and parsed, and a missing or non-numeric value
                        // becomes 0.
                        val dtstart = eventCursor.getString(eventCursor.getColumnIndex(Events.DTSTART))?.toLongOrNull() ?: 0L
                        debugLog("hasCalendarEvent title = $title, eventTitle= $eventTitle", "CalendarReminderUtils")
                        debugLog("hasCalendarEvent eventStartTime = $dtstart, startTime= $startTime", "CalendarReminderUtils")
                        if (title == eventTitle) {
                            // With sameDay the event must fall on the same day as startTime per
                            // TimeUtil.isSameDay. Otherwise startTime 0 accepts any start, and a
                            // positive startTime accepts only events starting at or after it:
                            // startTime 5000 rejects an event at 4000.
                            if(sameDay) {
                                if (TimeUtil.isSameDay(dtstart, startTime)) {
                                    debugLog("hasCalendarEvent sameDay true", "CalendarReminderUtils")
                                    return true
                                }
                            } else {
                                if(startTime == 0L || dtstart >= startTime) {
                                    debugLog("hasCalendarEvent  true", "CalendarReminderUtils")
                                    return true
                                }
                            }
                        }
                        eventCursor.moveToNext()
                    }
                }
            } catch (e: Exception) {
                // Errors while reading rows are printed, and the method falls through to false.
                e.printStackTrace()
            }
        }
        return false
    }
}
