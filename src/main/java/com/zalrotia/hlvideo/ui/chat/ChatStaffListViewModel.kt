/*
 * Fetches 30-item pages of chat entries and publishes each page, or an empty list on error,
 * through staffBeans.
 */
package com.zalrotia.hlvideo.ui.chat

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalrotia.common.base.MBBaseViewModel
import com.zalrotia.common.ext.request
import com.zalrotia.common.network.Request
import com.zalrotia.hlvideo.ui.chat.bean.ChatBean

class ChatStaffListViewModel(application: Application) : MBBaseViewModel(application) {
    val staffBeans: MutableLiveData<List<ChatBean>> = MutableLiveData()
    private var page = 1
    val pageNum = 30

    fun getOnlineUserList(isRefresh: Boolean, isShowLoading: Boolean = false) {
        // Refresh restarts at page 1; otherwise it asks for the next page, e.g. 3 after page 2
        // loaded.
        val p = if (isRefresh) 1 else page + 1
        Request.getOnlineUserList(p, pageNum).request(
            this,
            showLoading = isShowLoading,
            error = {
                staffBeans.value = arrayListOf()
            }) {
            staffBeans.value = it
            // Advanced only on success, so a failed load retries the same page.
            this.page = p
        }
    }
}
