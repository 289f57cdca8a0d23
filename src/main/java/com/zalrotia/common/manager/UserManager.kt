package com.zalrotia.common.manager

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.zalrotia.common.bean.UserInfo
import com.zalrotia.common.ext.isMainThread
import com.zalrotia.common.ext.request
import com.zalrotia.common.network.Request
import com.xy.analytics.sdk.AnalysisManager
import com.xy.common.dataStore.CacheStore
import com.xy.track.TrackManager

object UserManager {

    private const val USER_INFO = "UserInfo"

    private var cacheUserInfo: UserInfo ?=null

    private val dataStore: CacheStore by lazy {
        CacheStore.getCacheStoreWithKey(USER_INFO)
    }

    val userInfoLiveData: MutableLiveData<UserInfo> = MutableLiveData()

    /**
     * 获取当前用户id
     */
    @get:JvmName("userIDValue")
    val userID: String
        get() = getUserInfo().id.toString()

    fun getUserID(): String = userID

    @get:JvmName("userInfoValue")
    val userInfo: UserInfo
        get() = getUserInfo()

    /**
     * 获取当前用户信息
     */
    @Synchronized
    fun getUserInfo(): UserInfo {
        if (cacheUserInfo != null) return cacheUserInfo!!
        val userStr: String? = dataStore.readString(USER_INFO)
        if (userStr != null) {
            val memberInfo = Gson().fromJson(userStr, UserInfo::class.java)
            memberInfo?.let {
                this.cacheUserInfo = it
                if (userInfoLiveData.value == null) {
                    if (isMainThread()) {
                        userInfoLiveData.value = it
                    } else {
                        userInfoLiveData.postValue(it)
                    }
                }
            }
        }
        if (cacheUserInfo == null) {
            cacheUserInfo = UserInfo()
        }
        return cacheUserInfo!!
    }

    /**
     * 获取当前登录token
     */
    @get:JvmName("userTokenValue")
    val userToken: String
        get() = getUserInfo().uaToken ?: ""

    fun getUserToken(): String = userToken


    /**
     * 检查是否登录
     */
    @get:JvmName("isLoginValue")
    val isLogin: Boolean
        get() = getUserInfo().id != 0L

    fun isLogin(): Boolean = isLogin

    /**
     * 检查用户是否已绑定账号
     */
    val isUserBindAccount: Boolean
        get() = getUserInfo().guestFlag == "2"

    /**
     * 检查是否vip
     */
    val isVipMember: Boolean
        get() = getUserInfo().memberFlag ?: 0 == 1


    /**
     * 退出登录
     */
    fun quitLogin(callBack: (() -> Unit)? = null){
        Request.userLoginOut().request(false, successForData = {
            //刷新用户数据存储
            UserDataStoreManager.update()
            it?.run {
                updateUserInfo(it)
                //上报登录类型
                TrackManager.loginTrack(it.loginType.toString())
                //更新统计用户id
                AnalysisManager.getInstance().updateUserId(it.id.toString())
            }
            callBack?.invoke()
        })
    }

    /**
     * 请求用户信息（重新请求）
     */
    fun requestUserInfo(saveUserInfo: Boolean = true, callBack: ((UserInfo ?) ->Unit)? = null) {
        if (isLogin) {
            Request.getUserInfo()
                .request(error = {
                    callBack?.invoke(null)
                },
                    successForData = {
                        if (it != null && saveUserInfo) {
                            updateUserInfo(it)
                        }
                        callBack?.invoke(it)
                    })
        } else {
            callBack?.invoke(null)
        }
    }

    /**
     * 更新用户信息
     */

    fun updateUserInfo(user: UserInfo?) {
        user?.let {
            cacheUserInfo = it
            if (user.id != 0L) {
                val json = Gson().toJson(it)
                dataStore.write(USER_INFO, json)
            }
            if (isMainThread()) {
                userInfoLiveData.value = it
            } else {
                userInfoLiveData.postValue(it)
            }
        }
    }

}
