package com.zalrotia.hlvideo.ui.chat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ext.navigation
import com.zalrotia.hlvideo.ui.chat.bean.ChatBean
import com.zalrotia.hlvideo.ui.chat.report.ReportDialog
import com.zalrotia.hlvideo.ui.chat.report.ReportSureDialog
import com.zalrotia.common.ui.main.MainActivity
import com.zalrotia.freehappy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ChatJobsTest {

    @get:Rule
    val start = AppStart()

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Opens the 福利群 tab by its link (the tab's and the group red packets' linkUrl) and waits for the group's messages and its window status (a request of its own, which names the group). */
    private fun toChat(): Pair<MainActivity, ChatFragment> {
        AppStart.toMain()
        "/app/MainActivity?tabName=collageGroupChat".navigation()
        AppStart.settle {
            (ActivityManager.getCurrentActivity() as? MainActivity)?.let { main -> fragments(main.supportFragmentManager).any { it is ChatFragment && it.isResumed } } == true
        }
        val main = ActivityManager.getCurrentActivity() as MainActivity
        val chat = fragments(main.supportFragmentManager).filterIsInstance<ChatFragment>().single()
        AppStart.settle { chat.chatAdapter?.data?.size == 3 && chat.collageName.isNotEmpty() }
        return main to chat
    }

    @Test
    fun theGroupsMessagesComeFromTheServerAndASentTextReachesItAndShowsOnce() {
        val (main, chat) = toChat()
        assertEquals(listOf("今天的红包雨几点开始？", null, "刚领了一个，手慢无"), chat.chatAdapter!!.data.map { it.messageContent })
        chat.binding.etInput.setText("我也来抢红包")
        AppStart.click(chat.binding.tvSend) { chat.chatAdapter!!.data.any { it.messageContent == "我也来抢红包" } }
        assertTrue(chat.chatAdapter!!.data.any { it.messageContent == "我也来抢红包" })
        assertEquals("", chat.binding.etInput.text.toString())
        // the group's name from its window status, the members online from its messages (the status may answer last and show the name alone until then)
        assertEquals("红包福利群(5)", chat.binding.tvTitle.text.toString())
        // the list the app asks for after the send adds no second copy of the text
        AppStart.settle()
        assertEquals(1, AppStart.texts(main).count { it == "我也来抢红包" })
    }

    /** Taps the group's red packet as a person does, then lets the app settle until [done]. */
    private fun tapPacket(chat: ChatFragment, done: (() -> Boolean)? = null) =
        AppStart.click(AppStart.row(chat.binding.rvMessage, 1 + chat.chatAdapter!!.headerLayoutCount).findViewById(R.id.ivImg), done)

    @Test
    fun aTappedRedPacketIsReceivedOnceIntoTheUsersCashAndShowsOpened() {
        val (main, chat) = toChat()
        AppStart.putOffUpdate(main) // the packet's result and refresh follow it in the dialog queue
        val cash = start.server.user("").cashCents
        val packet = chat.chatAdapter!!.data[1]
        tapPacket(chat) { packet.redPackageStatus == 1 }
        assertEquals(cash + 18, start.server.user("").cashCents)
        assertEquals(1, packet.redPackageStatus)
        assertEquals(start.server.data().getJSONObject("chatGroup").getString("openedRedPacketImage"), packet.messageImg)
        // a second tap tells the person it was received
        tapPacket(chat)
        assertEquals("红包已领取，快去抢其他红包～", ShadowToast.getTextOfLatestToast())
        assertEquals(cash + 18, start.server.user("").cashCents)
    }

    @Test
    fun theMembersListShowsTheServersMembers() {
        AppStart.toMain()
        "/app/ChatStaffListActivity?onlineNum=5".navigation()
        AppStart.settle { (ActivityManager.getCurrentActivity() as? ChatStaffListActivity)?.adapter?.data?.isNotEmpty() == true }
        val staff = ActivityManager.getCurrentActivity() as ChatStaffListActivity
        assertEquals(listOf("追剧小能手", "红包雨", "夜猫子", "甜甜"), staff.adapter.data.map { it.userNickName }.take(4))
    }

    @Test
    fun closingTheChatLeavesTheGroup() {
        val (main, _) = toChat()
        val user = start.server.user("")
        assertTrue(start.server.inChat(user))
        main.finish()
        AppStart.controller(main).pause().stop().destroy()
        AppStart.settle { !start.server.inChat(user) }
        assertTrue(!start.server.inChat(user))
    }

    /** Opens the member list (the app's link), taps the member [index] and waits for the report dialog's reasons. */
    private fun reportDialogFor(index: Int): Pair<ChatStaffListActivity, ReportDialog> {
        AppStart.toMain()
        "/app/ChatStaffListActivity?onlineNum=5".navigation()
        AppStart.settle { (ActivityManager.getCurrentActivity() as? ChatStaffListActivity)?.adapter?.data?.isNotEmpty() == true }
        val staff = ActivityManager.getCurrentActivity() as ChatStaffListActivity
        AppStart.click(AppStart.row(staff.binding.recyclerView, index)) {
            staff.supportFragmentManager.fragments.filterIsInstance<ReportDialog>().singleOrNull()?.adapter?.data?.isNotEmpty() == true
        }
        return staff to staff.supportFragmentManager.fragments.filterIsInstance<ReportDialog>().single()
    }

    private fun confirm(staff: ChatStaffListActivity) {
        AppStart.settle { staff.supportFragmentManager.fragments.any { it is ReportSureDialog } }
        val sure = staff.supportFragmentManager.fragments.filterIsInstance<ReportSureDialog>().single()
        AppStart.click(sure.binding.sureText) { start.server.reports().isNotEmpty() && !sure.isAdded }
    }

    @Test
    fun aMemberIsReportedWithTheChosenReason() {
        val (staff, dialog) = reportDialogFor(1)
        assertEquals("红包雨", dialog.binding.userNameText.text.toString())
        dialog.adapter.setSelect(2)
        AppStart.click(dialog.binding.reportText)
        confirm(staff)
        val report = start.server.reports().single()
        assertEquals("90002", report.getString("acceptReportUserId"))
        assertEquals("辱骂攻击", report.getString("reportContent"))
    }

    @Test
    fun withNoReasonChosenTheFirstOneShownIsReported() {
        val (staff, dialog) = reportDialogFor(0)
        AppStart.click(dialog.binding.reportText)
        confirm(staff)
        assertEquals("广告骚扰", start.server.reports().single().getString("reportContent"))
    }

    @Test
    fun theReportDialogRecreatedBySystemKeepsTheMember() {
        val (_, dialog) = reportDialogFor(1)
        val member = AppStart.parcelled(dialog.requireArguments()).getParcelable<ChatBean>("data")!!
        assertEquals("红包雨", member.userNickName)
        assertEquals(90002L, member.userId)
    }
}
