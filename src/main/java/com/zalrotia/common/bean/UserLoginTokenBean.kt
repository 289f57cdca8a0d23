package com.zalrotia.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 用户token信息传递
 */
@Parcelize
class UserLoginTokenBean(

    // 用户id
    var userId: String? = null,
    // 访问token
    var uaToken: String? = null,
    // 登录状态
    var status: Int? = -1,
    // 用户信息
    var appUser: UserInfo? = null,
    // 登录是否失败
    var isFailed: Boolean? = null,
    // 登录方式
    var loginWay: Int? = null
) : Parcelable
