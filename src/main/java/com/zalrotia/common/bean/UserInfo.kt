package com.zalrotia.common.bean

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import kotlinx.android.parcel.Parcelize

/**
 * 用户信息传递bean
 */
@Keep
@Parcelize
class UserInfo(

    // 用户id
    var id: Long? = 0,
    // 登录类型
    var loginType: Int?=0,
   // 通讯Token
    var uaToken: String? = null,
    // 用户唯一标识
    var userUniqueId: String? = null,
    // 用户昵称
    var userName: String? = null,
    // 头像图片
    var headerImage: String? = null,
    // 手机号码
    var phone: String? = null,
    // 推荐标识
    var recommendFlag: Int? = null,
    // 用户状态
    var status: Int? = 0,
    // 游客唯一标识
    var guestUniqueId: String? = null,
    // 游客标识
    var guestFlag: String? = null,
    // 会员标识
    var memberFlag: Int? = 0,
    // 新用户标识
    var newUserFlag: Int? = 0,
    // 用户微信unionId
    var wechatUnionId: String? = null,
    // 用户微信openid
    var wechatOpenId: String? = null,
    // 现金金额
    var cashTotal: String? = null,
    // 金币金额
    var coinTotal: String? = null,
    // 钻石金额
    var diamondTotal: String? = null,
    // 登录时间
    var loginTime: String? = null,
    // 注册时间
    var createTime: String? = null,
    // 支付宝提现帐号
    var alipayUserId: String? = null,
    // 支付宝提现帐号对应的用户名
    var alipayUserName: String? = null,
    // 备注信息
    var remark: String? = null,
    // 消息通知
    var messageNotifyFlag: Int? = null,
    // 渠道id
    var channel: String? = null,
    // 设备id
    var deviceId: String? = null
) : BaseObservable(), Parcelable
