/*
 * Asks the server to read or update the user's quiz progress and caches the five progress fields
 * from the last response that had data. Both methods follow one flow. A non-null response
 * refreshes the cache and is handed to the callback. An error or a null response instead gives the
 * callback a new bean built from the cache. Before any such response, that bean has nulls in all
 * five fields. Toasts are turned off for both requests.
 */
package com.zalrotia.hlvideo.ui.quiz

import android.app.Application
import com.zalrotia.common.ext.request
import com.zalrotia.common.network.Request
import com.zalrotia.common.ui.main.tab.TabViewModel
import com.zalrotia.hlvideo.bean.UpdateQuizProgressBean

class QuizViewModel(application: Application) : TabViewModel(application) {

    /**
     * These five fields form one cache shared by both requests, so whichever request last returned
     * data supplies the fallback.
     */
    private var mCashProgress: Int? = null

    private var mCashHitFlag: Int? = null

    private var mCashLevel: Int? = null

    private var mLotteryUrl: String? = null

    private var mRedPacketHitFlag: Int? = null

    /**
     * 更新答题进度
     */
    fun updateCurrentProgress(callBack: ((UpdateQuizProgressBean) -> Unit)? = null) {
        Request.updateCurrentProgress().request(
            this@QuizViewModel,
            showToast = false,
            error = {
                callBack?.invoke(UpdateQuizProgressBean().apply {
                    cashProgress = this@QuizViewModel.mCashProgress
                    cashHitFlag = this@QuizViewModel.mCashHitFlag
                    cashLevel = this@QuizViewModel.mCashLevel
                    lotteryUrl = this@QuizViewModel.mLotteryUrl
                    redPacketHitFlag = this@QuizViewModel.mRedPacketHitFlag
                })
            }
        ) { resData ->
            if (resData == null) {
                callBack?.invoke(UpdateQuizProgressBean().apply {
                    cashProgress = this@QuizViewModel.mCashProgress
                    cashHitFlag = this@QuizViewModel.mCashHitFlag
                    cashLevel = this@QuizViewModel.mCashLevel
                    lotteryUrl = this@QuizViewModel.mLotteryUrl
                    redPacketHitFlag = this@QuizViewModel.mRedPacketHitFlag
                })
            } else {
                // The cache is refreshed before the callback, so a request started inside it
                // already falls back to these values.
                this@QuizViewModel.mCashHitFlag = resData.cashHitFlag
                this@QuizViewModel.mCashLevel = resData.cashLevel
                this@QuizViewModel.mCashProgress = resData.cashProgress
                this@QuizViewModel.mLotteryUrl = resData.lotteryUrl
                this@QuizViewModel.mRedPacketHitFlag = resData.redPacketHitFlag
                // The response object itself is passed on, so any fields beyond the five cached
                // ones reach the caller as the server sent them.
                callBack?.invoke(resData)
            }
        }
    }

    /**
     * 获取答题进度
     */
    fun getCurrentProgress(callBack: ((UpdateQuizProgressBean) -> Unit)? = null) {
        // Same caching and fallback as updateCurrentProgress, but through the read request.
        Request.getCurrentProgress().request(
            this@QuizViewModel,
            showToast = false,
            error = {
                callBack?.invoke(UpdateQuizProgressBean().apply {
                    cashProgress = this@QuizViewModel.mCashProgress
                    cashHitFlag = this@QuizViewModel.mCashHitFlag
                    cashLevel = this@QuizViewModel.mCashLevel
                    lotteryUrl = this@QuizViewModel.mLotteryUrl
                    redPacketHitFlag = this@QuizViewModel.mRedPacketHitFlag
                })
            }
        ) { resData ->
            if (resData == null) {
                callBack?.invoke(UpdateQuizProgressBean().apply {
                    cashProgress = this@QuizViewModel.mCashProgress
                    cashHitFlag = this@QuizViewModel.mCashHitFlag
                    cashLevel = this@QuizViewModel.mCashLevel
                    lotteryUrl = this@QuizViewModel.mLotteryUrl
                    redPacketHitFlag = this@QuizViewModel.mRedPacketHitFlag
                })
            } else {
                this@QuizViewModel.mCashHitFlag = resData.cashHitFlag
                this@QuizViewModel.mCashLevel = resData.cashLevel
                this@QuizViewModel.mCashProgress = resData.cashProgress
                this@QuizViewModel.mLotteryUrl = resData.lotteryUrl
                this@QuizViewModel.mRedPacketHitFlag = resData.redPacketHitFlag
                callBack?.invoke(resData)
            }
        }
    }
}
