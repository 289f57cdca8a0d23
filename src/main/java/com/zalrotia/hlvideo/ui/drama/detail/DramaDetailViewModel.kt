package com.zalrotia.hlvideo.ui.drama.detail

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.zalrotia.common.MyApplication
import com.zalrotia.common.ext.isNull
import com.zalrotia.common.ext.request
import com.zalrotia.common.network.Request
import com.zalrotia.common.ui.main.tab.TabViewModel
import com.zalrotia.hlvideo.bean.AdConfigForDramaPlay
import com.zalrotia.hlvideo.bean.DramaBean
import com.zalrotia.hlvideo.bean.DramaResultData
import com.zalrotia.hlvideo.drama.DramaManager
import com.zalrotia.hlvideo.drama.factory.IDramaFactory
import com.cyvozo.ext.launchCatch
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.xy.xframework.command.SingleLiveEvent
import f.k.a.o
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DramaDetailViewModel(application: Application) : TabViewModel(application) {

    //视频数据
    var dramaData = SingleLiveEvent<DramaBean>()

    //视频banner广告配置
    var bannerAdConfig = SingleLiveEvent<AdConfigForDramaPlay?>()

    //是否停止请求广告
    var stopRenderAdFlag = 1

    /**
     * 获取可投放的短剧
     */
    @Synchronized
    fun getDramaDetail(
        dramaId: String?,
        sourceType: String?,
        retryCount: Int = 1,
        videoMaterialFlag: String? = null
    ) {

        if (dramaId.isNull() || dramaId == "0") {
            o.i("短剧id为空")
            finish()
            return
        }
        //初始化sdk
        if (!DramaManager.initSuccess(sourceType)) {
            DramaManager.init(MyApplication.instance, sourceType)
        }
        Log.d(TAG, "requestDrama dramaId = $dramaId")

        DramaManager.factory(sourceType).run {
            //请求短剧数据
            requestDrama(dramaId, viewModelScope, object : IDramaFactory.IDramaCallback {
                override fun onError(code: Int, msg: String?) {
                    Log.d(TAG, "requestDrama request failed, code = $code, msg = $msg")

                    if (retryCount > 3) {
                        o.i("加载短剧详情失败：$msg($code)，请稍后重试")
                        finish()
                    } else {
                        viewModelScope.launch {
                            delay(retryCount * 1000L)
                            getDramaDetail(dramaId, sourceType, retryCount + 1, videoMaterialFlag)
                        }
                    }
                }

                override fun onSuccess(dramaInfo: DramaResultData?, extraData: Map<String, Any>?) {
                    Log.d(
                        TAG,
                        "requestDrama request success, drama size = ${dramaInfo?.resultList?.size}"
                    )

                    if (dramaInfo?.resultList != null && dramaInfo.resultList.size > 0) {
                        val bean = dramaInfo.resultList[0]
                        Log.d(
                            TAG,
                            "requestDrama request success, drama  = ${bean.toJsonString()}"
                        )
                        debugLog("999 => $videoMaterialFlag", "videoMaterialFlag")

                        requestDramaDetail(
                            bean,
                            videoMaterialFlag = videoMaterialFlag,
                            callback = {
                                if (it != null) {
                                    dramaData.value = it
                                }
                            }
                        )
                    } else {
                        o.i("该剧已下架！")
                        //调用视频标记出错接口-视频离在架
                        Request.updateVideoUnshelved(dramaId, sourceType).request(
                            this@DramaDetailViewModel,
                            successForData = {

                            })
                        finish()
                    }
                }
            })
        }
    }

    /**
     * 请求短剧详情接口
     */
    @Synchronized
    fun requestDramaDetail(
        dramaBean: DramaBean?,
        advUnlockSuccessFlag: String = "0",
        dramaIndex: String? = null,
        videoMaterialFlag: String? = null,
        callback: ((DramaBean) -> Unit)? = null
    ) {
        if (dramaBean == null || dramaBean.id == 0L) {
            o.i("短剧id为空")
            finish()
            return
        }
        debugLog("111 => $videoMaterialFlag", "videoMaterialFlag")
        Request.requestVideoDetailsV4(
            advUnlockSuccessFlag,
            dramaBean,
            dramaIndex,
            videoMaterialFlag
        ).request(
            this,
            error = {
                debugLog("requestDramaDetail error= ${it.message}", TAG)
                callback?.invoke(dramaBean)
            },
            successForData = {
                //仅在尚无banner广告配置时设置
                if (bannerAdConfig.value == null && it?.videoBannerAdvConfigDto != null) {
                    bannerAdConfig.postValue(it.videoBannerAdvConfigDto)
                }

                if (it != null && it.isAvailable) {
                    debugLog("requestDramaDetail result= ${it.toJsonString()}", TAG)
                    callback?.invoke(dramaBean.mergeApiBean(it))
                } else {
                    debugLog(
                        "requestDramaDetail dramaBean= ${dramaBean.toJsonString()}", TAG
                    )
                    callback?.invoke(dramaBean)
                }
            }
        )
    }

    /**
     * 更新短剧收藏状态
     */
    fun updateDramaFavoriteStatus(
        useId: String?, videoCurrentEpisode: String?,
        videoId: String?, videoImg: String?,
        videoSourceCode: String?, videoTitle: String?,
        videoTotal: String?, callback: ((Boolean) -> Unit)? = null
    ) {
        Request.updateDramaFavoriteStatus(
                useId, videoCurrentEpisode,
                videoId, videoImg,
                videoSourceCode, videoTitle,
                videoTotal
            ).request(
            this, error = {
                callback?.invoke(false)
            }, successForData = DramaDetailViewModelUpdateDramaFavoriteStatusClosure2(callback)
        )
    }

    override fun finish() {
        this@DramaDetailViewModel.viewModelScope.launchCatch {
            delay(1000)
            super.finish()
        }
    }
}
