package com.zalrotia.hlvideo.ui.chat.report

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrotia.common.base.MBBaseViewModel
import com.zalrotia.common.ext.request
import com.zalrotia.common.network.Request
import com.zalrotia.hlvideo.ui.chat.bean.ReportBean

/**
 * 举报: 举报原因列表与提交举报
 */
class ReportViewModel(application: Application) : MBBaseViewModel(application) {
    private val reportList = MutableLiveData<List<ReportBean>>()
    private val message = MutableLiveData<String>()

    fun getReportList(): LiveData<List<ReportBean>> = reportList

    /** 提交举报后的提示语 */
    fun getMessage(): LiveData<String> = message

    fun getReportContentList() {
        Request.getReportContentList().request(this, successForData = { list ->
            reportList.value = list
        })
    }

    fun report(userId: String?, reportId: String?, reportContent: String?) {
        Request.report(userId, reportId, reportContent).request(this, showLoading = true, successForResponse = { response ->
            message.value = response.data ?: response.message ?: "举报成功"
        })
    }
}
