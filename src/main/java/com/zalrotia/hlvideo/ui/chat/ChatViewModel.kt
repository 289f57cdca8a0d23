package com.zalrotia.hlvideo.ui.chat

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalrotia.common.ext.request
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.network.Request
import com.zalrotia.common.ui.main.tab.TabViewModel
import com.zalrotia.hlvideo.ui.chat.bean.ChatData
import com.zalrotia.hlvideo.ui.chat.bean.ChatWindowStatusBean
import com.zalrotia.hlvideo.ui.chat.bean.EmojiBean
import com.zalrotia.hlvideo.ui.chat.bean.RedMsgState
import com.cyvozo.util.TimeUtil
import com.xy.xframework.command.SingleLiveEvent
import f.k.a.o

class ChatViewModel(application: Application) : TabViewModel(application) {
    val emojiList by lazy { SingleLiveEvent<List<EmojiBean>>() }
    val chatData by lazy { SingleLiveEvent<ChatData>() }
    val redMsgState by lazy { SingleLiveEvent<RedMsgState>() }
    val windowStatus by lazy { SingleLiveEvent<ChatWindowStatusBean>() }
    val sendMsgSuccess by lazy { MutableLiveData<String?>() }


    fun freshRedMessageState(packageId: String?, packageNo: String?) {
        request(
            Request.freshRedMessageState(packageId, packageNo), this, showLoadingDialog = true
        ) {
            it?.apply {
                redPackageId = packageId
                redPackageNo = packageNo
                redMsgState.value = it
            }
        }
    }

    fun getChatWindowsStatus() {
        request(Request.getChatWindowsStatus(), onSuccess = {
            it?.apply {
                windowStatus.value = it
            }
        })
    }

    fun getGroupMessageList(enterGroupFlag: Int, isMe: Boolean = false) {
        request(
            Request.getGroupMessageList(
                DataStoreManager.lastMessageTime, enterGroupFlag
            )
        ) {
            it?.apply {
                me = isMe
                chatData.value = it
            }
        }
    }

    fun userSendMessage(messageContent: String, messageType: Int = 1) {
        val sendDayStr = TimeUtil.getDateDay(System.currentTimeMillis())
        val todayFirstSendMsgDayStr = DataStoreManager.isTodayFirstSendMsgDayStr
        // 1 when this is the first message sent today, otherwise 0
        var isWelcomeTime = 0
        if (sendDayStr != todayFirstSendMsgDayStr || todayFirstSendMsgDayStr.isNullOrBlank()) {
            isWelcomeTime = 1
        }
        request(
            Request.userSendMessage(messageType, messageContent, isWelcomeTime)
        ) {
            it?.apply {
                if (it.status == true) {
                    sendMsgSuccess.value = messageContent
                    getGroupMessageList(0, true)
                    DataStoreManager.isTodayFirstSendMsgDayStr = sendDayStr
                } else {
                    when (it.type) {
                        1 -> o.i(it.message)
                    }
                }
            }
        }
    }

    fun withdrawGroup() {
        Request.withdrawGroup().request(false)
    }
}
