/*
 * Fetches withdrawal data through the Request API and publishes it in LiveData fields or
 * callbacks. Every method starts one request bound to this view model through the request
 * extension. Level data is split by moneyType into coin and red levels. Record paging is tracked
 * with a page counter and an end flag. A page-show event is tracked only when the selected pack
 * ids change.
 */
package com.zalrotia.hlvideo.ui.rmb

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalrotia.common.base.MBBaseViewModel
import com.zalrotia.common.ext.request
import com.zalrotia.common.network.Request
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.hlvideo.bean.WithdrawalApplyBean
import com.zalrotia.hlvideo.bean.WithdrawalApplyCheckBean
import com.zalrotia.hlvideo.bean.WithdrawalLevelBean
import com.zalrotia.hlvideo.bean.WithdrawalRecordBean

class WithdrawalViewModel(application: Application) : MBBaseViewModel(application) {
    var mWithdrawalBean = MutableLiveData<WithdrawalRecordBean>()
    /**
     * Page number of the last record page loaded, where 0 means none yet; the next request asks
     * for this value plus one.
     */
    var mCurrentListPageNum = 0
    /**
     * Becomes true when a loaded page held fewer than pageSize items.
     */
    var mNoMoreList = false
    private val pageSize = 20
    var mWithdrawalCoinLevelBean = MutableLiveData<WithdrawalLevelBean>()
    var mWithdrawalRedLevelBean = MutableLiveData<WithdrawalLevelBean>()
    var mWithdrawalApplyBean = MutableLiveData<WithdrawalApplyBean>()
    var mWithdrawalRedCheckBean = MutableLiveData<WithdrawalApplyCheckBean>()
    var mWithdrawalCoinCheckBean = MutableLiveData<WithdrawalApplyCheckBean>()
    /**
     * Pack ids last sent to tracking; they start empty, so a first result with a null or non-empty
     * id is reported.
     */
    private var mCoinId: String? = ""
    private var mRedId: String? = ""

    fun getAliPayInfo(infoCallBack: ((String?) -> Unit)? = null) {
        Request.getAliPayInfo().request(this, showLoading = true, successForData = { info ->
            infoCallBack?.invoke(info)
        }, error = {
        })
    }

    fun getUserWithdrawalInfo() {
        // The first bean with moneyType "1" becomes the coin level and "2" the red level; if a
        // type is missing, that field is set to null.
        Request.getUserWithdrawalInfo().request(this, showLoading = false, successForData = {
            mWithdrawalCoinLevelBean.value = it?.filter { bean ->
                bean?.moneyType == "1"
            }?.toMutableList()?.firstOrNull()

            mWithdrawalRedLevelBean.value = it?.filter { bean ->
                bean?.moneyType == "2"
            }?.toMutableList()?.firstOrNull()

            // Only report the page view when the selected levels changed
            if (mWithdrawalCoinLevelBean.value?.packId == mCoinId && mWithdrawalRedLevelBean.value?.packId == mRedId) {
                return@request
            }
            mCoinId = mWithdrawalCoinLevelBean.value?.packId
            mRedId = mWithdrawalRedLevelBean.value?.packId

            TrackUtil.withdrawalPageShow(mCoinId, mRedId)
        }, error = {
        })
    }

    /**
     * With the default argument the next page is loaded, and passing 0 reloads page 1; after page
     * 2, page 3 is requested, and the counter advances only on success.
     */
    fun getWithdrawalRecord(pageNum: Int = mCurrentListPageNum) {
        // On success the end flag compares (size ?: 0) with pageSize, so a null list counts as
        // empty and marks the end.
        Request.getWithdrawalRecord(pageNum + 1, pageSize).request(this, showLoading = false, successForData = {
            mCurrentListPageNum = pageNum + 1
            mWithdrawalBean.value = it
            mNoMoreList = it?.applyDataList?.list?.size ?: 0 < pageSize
        }, error = {
        })
    }

    fun submitWithdrawalApply(id: String, moneyType: String, withdrawalWayType: String) {
        Request.submitWithdrawalApply(id, moneyType, withdrawalWayType).request(this, showLoading = true, error = WithdrawalViewModelSubmitWithdrawalApplyClosure, successForData = {
            mWithdrawalApplyBean.value = it
        })
    }

    fun submitWithdrawalApplyCheck(
        id: String,
        moneyType: String,
        withdrawalWayType: String,
        checkCallBack: ((WithdrawalApplyCheckBean) -> Unit)? = null
    ) {
        // Runs without a loading indicator and hands moneyType, this view model and the callback
        // to the success closure.
        Request.submitWithdrawalApplyCheck(id, moneyType, withdrawalWayType).request(
            this,
            showLoading = false,
            error = WithdrawalViewModelSubmitWithdrawalApplyCheckClosure,
            successForData = WithdrawalViewModelSubmitWithdrawalApplyCheckClosure2(moneyType, this, checkCallBack)
        )
    }

}
