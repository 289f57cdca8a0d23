package com.zalrotia.hlvideo.ui.chat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrotia.common.AppStart
import com.zalrotia.common.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ChatJobsTest {

    @get:Rule
    val start = AppStart()

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Taps the 福利群 tab (the tabs show the server's icons only: tapped by place) and waits for the group's messages. */
    private fun toChat(): Pair<MainActivity, ChatFragment> {
        val main = AppStart.toMain()
        val tabs = AppStart.views(main.binding.bottomView).filterIsInstance<RecyclerView>().single()
        AppStart.click(tabs.findViewHolderForAdapterPosition(3)!!.itemView) {
            fragments(main.supportFragmentManager).any { it is ChatFragment && it.isResumed }
        }
        val chat = fragments(main.supportFragmentManager).filterIsInstance<ChatFragment>().single()
        AppStart.settle { chat.chatAdapter?.data?.size == 3 }
        return main to chat
    }

    @Test
    fun theGroupsMessagesComeFromTheServerAndASentTextReachesItAndShows() {
        val (_, chat) = toChat()
        assertEquals(listOf("今天的红包雨几点开始？", null, "刚领了一个，手慢无"), chat.chatAdapter!!.data.map { it.messageContent })
        assertEquals("红包福利群(5)", chat.binding.tvTitle.text.toString())
        chat.binding.etInput.setText("我也来抢红包")
        AppStart.click(chat.binding.tvSend) { chat.chatAdapter!!.data.any { it.messageContent == "我也来抢红包" } }
        assertTrue(chat.chatAdapter!!.data.any { it.messageContent == "我也来抢红包" })
        assertEquals("", chat.binding.etInput.text.toString())
    }
}
