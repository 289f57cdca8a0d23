/*
 * Holds the personal-center screen's LiveData: member info and the list of user-center function
 * entries, each filled by its own request. Member info is set with postValue and the function list
 * with value, and a null response leaves either one unchanged.
 */
package com.zalrotia.common.ui.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalrotia.common.bean.MemberInfoBean
import com.zalrotia.common.bean.UserCenterFuncBean
import com.zalrotia.common.ext.request
import com.zalrotia.common.network.Request
import com.zalrotia.common.ui.main.tab.TabViewModel
import com.cyvozo.manager.request
import com.xy.common.ext.debugLog

class MineViewModel(application: Application) : TabViewModel(application) {
    /**
     * 个人中心
     */
    val mMemberInfoBean = MutableLiveData<MemberInfoBean>()
    val mUserCenterFuncBean =MutableLiveData<List<UserCenterFuncBean>>()


    /**
     * 获取个人中心会员数据
     */
    fun getMyCenterMemberInfo() {
        Request.myCenterMemberInfo().request(this) { data: MemberInfoBean? ->
            data?.let {
                mMemberInfoBean.postValue(it)
            }
        }
    }
    fun getUserCenterFunc() {
        // Taken before the request so that the callback can log the elapsed milliseconds.
        val startTime=System.currentTimeMillis()
        Request.getUserCenterFunc().request { data: List<UserCenterFuncBean>? ->
            debugLog("耗时:"+(System.currentTimeMillis()-startTime)+"ms","@@")
            data?.let {
                mUserCenterFuncBean.value=data!!
            }
        }
    }

}
