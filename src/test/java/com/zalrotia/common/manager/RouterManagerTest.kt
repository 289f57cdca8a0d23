package com.zalrotia.common.manager

import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.network.MBResponse
import com.zalrotia.common.network.ResponseThrowable
import com.zalrotia.common.ui.login.LoginDialog
import com.zalrotia.common.ui.main.MainActivity
import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.robolectric.Robolectric
import com.zalrotia.common.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RouterManagerTest {

    @get:Rule
    val start = AppStart()

    @Test
    fun aRouteThatNeedsAnAccountShowsAGuestTheLogin() {
        val main = AppStart.toMain()
        "/app/SettingActivity?requiredLogin=true".navigation()
        AppStart.settle { main.supportFragmentManager.fragments.any { it is LoginDialog } }
        assertTrue(main.supportFragmentManager.fragments.any { it is LoginDialog })
        assertTrue(ActivityManager.getCurrentActivity() is MainActivity)
    }

    @Test
    fun theRequestEventsCallTheServerAndHandTheAnswerOn() {
        AppStart.toMain()
        var answer: Any? = null
        "/event/requestByGet?url=api/appUser/getUserInfo".navigation { _, content -> answer = content }
        AppStart.settle { answer != null }
        assertTrue((answer as MBResponse<*>).isSuccess())
        for (event in listOf("requestByGet", "requestByPost")) {
            answer = null
            var ok: Boolean? = null
            "/event/$event?url=api/no/suchEndpoint".navigation { success, content -> ok = success; answer = content }
            AppStart.settle { answer != null }
            assertTrue(answer is ResponseThrowable)
            assertEquals("$event told the caller", false, ok)
        }
    }

    @Test
    fun aPlayRewardAdLinkPlaysTheRewardAd() {
        AppStart.toMain()
        "/app/playRewardAd?bizAdType=9&adName=h5".navigation()
        val user = start.server.user("")
        AppStart.settle { user.adShows.values.sum() == 1L }
        assertEquals("the ads counted: ${user.adShows}", 1L, user.adShows.values.sum())
    }

    @Test
    fun aCalendarReminderLinkPutsTheEventInTheCalendar() {
        AppStart.toMain()
        shadowOf(MyApplication.instance).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val calendar = Robolectric.buildContentProvider(PhoneCalendar::class.java).create("com.android.calendar").get()
        val events = { calendar.inserted.filter { it.first.path == "/events" }.map { it.second } }
        "/event/calendarReminder?title=追剧提醒&description=新剧上线&startTime=1900000000000".navigation()
        AppStart.settle { events().isNotEmpty() }
        val event = events().single()
        assertEquals("追剧提醒", event.getAsString("title"))
        assertEquals("新剧上线", event.getAsString("description"))
        assertEquals(1900000000000L, event.getAsLong("dtstart"))
    }

    /** The phone's calendar, with one account: it keeps what the app puts in it. */
    class PhoneCalendar : ContentProvider() {
        val inserted = mutableListOf<Pair<Uri, ContentValues>>()
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_id", "title")).apply { if (uri.path == "/calendars") addRow(arrayOf<Any>(1, "")) }
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            inserted += uri to ContentValues(values)
            return ContentUris.withAppendedId(uri, inserted.size.toLong())
        }
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
