package com.zalrotia.hlvideo.ui.chat.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalrotia.common.manager.UserManager
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class ChatBean(
    var userId: Long? = null, //用户id
    var userAvatarUrl: String? = null, //用户头像url
    var userNickName: String? = null, //用户昵称
    var messageId: Long? = null, //消息id
    var messageType: String? = null, //消息类型  TEXT 文字 ，IMG 图片 ，LUCK_GOODS勇夺锦标 ，BLIND_BOX盲盒 ,RED_PACK红包
    var messageContent: String? = null, //消息内容
    var messageImg: String? = null, //消息图片
    var messageData: MessageData? = null,
    var messageTime: Long? = null, //消息记录时间
    var redPackageId: String? = null, // messageType 为红包的时候返回
    var redPackageNo: String? = null, // messageType 为红包的时候返回
    var redPackageStatus: Int? = null, // messageType 为红包的时候返回 0 红包待领取 1红包已领取 2红包已过期
    var isLastRedPack: Boolean = false, // 是否是底部的红包
    var linkUrl: String? = null
) : MultiItemEntity, Parcelable, ListAnalysisItem {
    override val itemType: Int
        get() = if (userId != UserManager.userInfo.id) 1 else 2

    override var isAnalysis: Boolean = false

    override var getAnalysisPosition: Int = -1

    override val analysisData: Any
        get() = this
}
