/*
 * Keeps app-wide helpers for three jobs: daily check-in calendar reminders, one web dialog per
 * router URL, and exposure tracking for list items. Both reminder methods first merge the optional
 * JSON in DataStoreManager.globalConfig.sign_calendar_reminder over fixed defaults. They then use
 * CalendarReminderUtils, and events are matched by title. The dialog methods share webDialogMap:
 * showUniqueDialog fills it and removes entries on dismiss, and dismissUniqueDialog looks them up.
 * listPlayShow is separate and only forwards visible items to TrackUtil.playShow.
 */
package com.zalrotia.common.manager

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalrotia.common.MyApplication
import com.zalrotia.common.ext.isNull
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ui.web.WebActivity
import com.zalrotia.common.util.CalendarReminderUtils
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.hlvideo.bean.DramaBean
import com.zalrotia.hlvideo.bean.DramaListBean
import com.zalrotia.hlvideo.bean.DramaListDoubleBean
import com.zalrotia.hlvideo.bean.DramaListMultipleFirstBean
import com.zalrotia.hlvideo.bean.VideoData
import com.cyvozo.dialog.web.XThemeWebDialog
import com.cyvozo.ext.isWebDialog
import com.cyvozo.ext.launchMainCatch
import com.cyvozo.ext.listItemShow
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonObject
import com.xy.common.ext.toJsonString
import com.xy.xframework.lifecycle.ActivityManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import java.lang.ref.WeakReference
import java.util.Calendar

object BusinessManager {

    /**
     * Maps each web-dialog router URL to its open dialog. The reference is weak, so a collected
     * dialog reads back as null. Each entry is removed in that dialog's dismiss callback.
     */
    var webDialogMap = mutableMapOf<String, WeakReference<XThemeWebDialog>>()

    /**
     * 通知签到
     */
    fun signReminder(
        remindType: String = "1",
        callBack: ((Boolean) -> Unit)? = null
    ) {
        // Any exception thrown while parsing the config or reading the current activity lands in
        // the catch below and reports false.
        try {
            var remindTitle = "玩转短剧，每日打卡必得奖励!"
            var remindDesc = "每天打卡，每天可提现!"
            val remindCalendar = Calendar.getInstance()
            var remindDay = 30
            // Config keys title, description, remindDay and remindTime each override a default
            // only when present. A non-numeric remindDay is ignored.
            DataStoreManager.globalConfig.sign_calendar_reminder.let {
                if (it.isNull()) return@let
                remindTitle = it.toJsonObject().getString("title") ?: remindTitle
                remindDesc = it.toJsonObject().getString("description") ?: remindDesc
                remindDay = it.toJsonObject().getString("remindDay")?.toIntOrNull() ?: remindDay
                // remindTime must have exactly two colon-separated parts, such as "09:30", which
                // gives hour 9 and minute 30. A non-numeric part makes toInt throw, which is
                // caught below.
                val rst = it.toJsonObject().getString("remindTime")?.split(":")
                if (!rst.isNullOrEmpty() && rst.size == 2) {
                    remindCalendar.set(Calendar.HOUR_OF_DAY, rst[0].toInt())
                    remindCalendar.set(Calendar.MINUTE, rst[1].toInt())
                }
            }

            // When the top activity is missing or is not a FragmentActivity, this returns without
            // calling callBack.
            val activity = ActivityManager.getCurrentActivity() as? FragmentActivity ?: return

            PermissionManager.requirePermission(activity, "日历提醒") {
                if (it == true) {

                    // Success is reported as soon as permission is granted, before any calendar
                    // events are written.
                    callBack?.invoke(true)

                    if (remindType == "1") {
                        val context = MyApplication.instance
                        // Existing events with this title are deleted first, so repeated calls do
                        // not stack duplicate reminders.
                        CalendarReminderUtils.deleteCalendarEvent(context, remindTitle)
                        // The day is advanced before each add, so the first event is tomorrow.
                        // With remindDay 30 there are events on days +1 to +30, all at the
                        // configured hour and minute.
                        for (i in 1..remindDay) {
                            remindCalendar.add(Calendar.DAY_OF_MONTH, 1)
                            CalendarReminderUtils.addCalendarEvent(
                                context,
                                remindTitle,
                                remindDesc,
                                remindCalendar.timeInMillis
                            ) {
                            }
                        }
                    } else if (remindType == "0") {
                        // remindType "0" turns reminders off. Any other value besides "1" still
                        // gets callBack(true) but changes nothing.
                        CalendarReminderUtils.deleteCalendarEvent(
                            MyApplication.instance,
                            remindTitle
                        ) {}
                    }
                } else {
                    callBack?.invoke(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callBack?.invoke(false)
        }
    }

    /**
     * 是否设置了签到提醒
     */
    fun hasSignRemind(): Boolean {

        // The title is parsed the same way as in signReminder, because events are looked up by
        // title.
        try {

            var remindTitle = "玩转短剧，每日打卡必得奖励!"
            var remindDesc = "每天打卡，每天可提现!"
            val remindCalendar = Calendar.getInstance()
            var remindDay = 30

            DataStoreManager.globalConfig.sign_calendar_reminder.let {
                if (it.isNull()) return@let
                remindTitle = it.toJsonObject().getString("title") ?: remindTitle
                remindDesc = it.toJsonObject().getString("description") ?: remindDesc
                remindDay = it.toJsonObject().getString("remindDay")?.toIntOrNull() ?: remindDay
                val rst = it.toJsonObject().getString("remindTime")?.split(":")
                if (!rst.isNullOrEmpty() && rst.size == 2) {
                    remindCalendar.set(Calendar.HOUR_OF_DAY, rst[0].toInt())
                    remindCalendar.set(Calendar.MINUTE, rst[1].toInt())
                }
            }

            // Passes the title and the current time to CalendarReminderUtils.hasCalendarEvent. Any
            // exception is treated as no reminder set.
            return CalendarReminderUtils.hasCalendarEvent(
                MyApplication.instance,
                remindTitle,
                System.currentTimeMillis()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 显示唯一的 dialog 实例
     */
    fun showUniqueDialog(routerUrl : String?, dismiss : (()->Unit)? = null) : XThemeWebDialog? {

        // A null URL runs dismiss at once and returns null.
        if (routerUrl.isNull()) return dismiss?.invoke().run { null }

        // A WebActivity link is not opened again while a WebActivity is already in front. In that
        // case dismiss is not called.
        if (routerUrl!!.contains("/app/WebActivity") && ActivityManager.getCurrentActivity() is WebActivity) return null

        // Any dialog still open for the same URL is dismissed first, so each URL has at most one
        // open dialog.
        var webDialog : XThemeWebDialog? = webDialogMap[routerUrl]?.get()
        webDialog?.dismiss()

        if (routerUrl.isWebDialog()) {
            webDialog = XThemeWebDialog(routerUrl)
            webDialog.show()
            webDialogMap[routerUrl] = WeakReference(webDialog)
            // When the dialog closes, its map entry is removed, keyed by the dialog's own
            // routerUrl when it is set. The caller's dismiss runs on the main thread about one
            // second later.
            webDialog.addDismissCallback {
                if (webDialog != null) {
                    webDialogMap.remove(webDialog!!.routerUrl ?: routerUrl)
                } else {
                    webDialogMap.remove(routerUrl)
                }
                GlobalScope.launchMainCatch {
                    delay(1000)
                    dismiss?.invoke()
                }
            }
        } else {
            // URLs that are not web dialogs are routed as normal navigation, and nothing is added
            // to the map.
            routerUrl.navigation()
        }
        return webDialog
    }

    /**
     * Only web-dialog URLs are looked up. If the dialog has already been collected, nothing
     * happens.
     */
    fun dismissUniqueDialog(routerUrl: String?) {
        if (routerUrl.isWebDialog()) {
            webDialogMap[routerUrl]?.get()?.dismiss()
        }
    }

    /**
     * 样式展示上报
     */
    fun listPlayShow(itemId : String?, recyclerView : RecyclerView, trackSortName: String? = null) {
        // Each item that listItemShow reports is matched by type and sent to TrackUtil.playShow
        // with itemId and trackSortName.
        recyclerView.listItemShow { item->
            debugLog("itemId = $itemId, itemPosition = ${item?.itemPosition}, isShow = ${item?.isShow}, item: ${item?.javaClass?.simpleName}", "listItemShow")

            when (item) {
                is DramaBean -> {
                    debugLog("item is DramaBean playShow", "listItemShow")
                    TrackUtil.playShow(itemId, item.id.toString(), item.title, item.itemPosition, item.sourceType, trackSortName)
                } else -> {
                    if (item is VideoData) {
                        debugLog("item is VideoData playShow", "listItemShow")
                        TrackUtil.playShow(itemId, item.videoId.toString(), item.videoTitle, item.itemPosition, item.videoSourceCode, trackSortName)

                    } else {
                        // Row beans hold several dramas, and each one is reported with position
                        // itemPosition * 2 + index. For example, row 3 at index 1 gives 7.
                        if (item is DramaListBean) {
                            debugLog("item is DramaListBean list = ${item.list.size} playShow", "listItemShow")
                            item.list.forEachIndexed { index, drama ->
                                TrackUtil.playShow(itemId, drama.id.toString(), drama.title, item.itemPosition * 2 + index, drama.sourceType, trackSortName)
                            }
                        } else {
                            if (item is DramaListDoubleBean) {
                                item.listDouble.forEachIndexed { index, drama ->
                                    TrackUtil.playShow(itemId, drama.id.toString(), drama.title, item.itemPosition * 2 + index, drama.sourceType, trackSortName)
                                }
                            } else {
                                // For this bean, only dramas whose isShow is false are reported.
                                if (item is DramaListMultipleFirstBean) {
                                    item.listMultipleFirst.forEachIndexed { index, drama ->
                                        if (!drama.isShow)
                                        TrackUtil.playShow(itemId, drama.id.toString(), drama.title, item.itemPosition * 2 + index, drama.sourceType, trackSortName)
                                    }
                                } else {
                                    // Item types that no branch handles are only logged.
                                    debugLog("item error： ${item.toJsonString()}", "listItemShow")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
