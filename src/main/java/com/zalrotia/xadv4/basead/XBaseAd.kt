/*
 * Base class for the ad types, holding the load and show state they share: times, status,
 * listener, the current ecpm info and an order number. Subclasses override isReady, loadAd,
 * requestLastPrice, showAd and destroy, whose defaults do nothing, return false or return 0.0.
 * adOrderNo is filled by createOrderNo when the object is built. onShowError resets the show flags
 * and reports the failure to the listener, using mAdInfo for the price and slot.
 */
package com.zalrotia.xadv4.basead

import android.annotation.SuppressLint

import androidx.fragment.app.FragmentActivity

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.zalrotia.xadv4.bean.AdErrorClient
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.listener.IAdListener
import com.zalrotia.xadv4.manage.AdBackstageManager
import com.zalrotia.xadv4.manage.XAdManager
import com.xy.common.base.XBaseConfig
import com.xy.xframework.extensions.getMD5

import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.UUID

/**
 * description ：广告基类
 */
open class XBaseAd(
    var activity: FragmentActivity
) {
    /**
     * 广告加载开始时间
     */
    var startLoadTime: Long = 0


    /**
     * 广告加载成功时间
     */
    var loadSuccessTime: Long = 0

    /**
     * 展示开始时间
     */
    var startShowTime: Long = 0


    /**
     * 广告状态监听
     */
    var adLoadListener: IAdListener? = null


    /**
     * 广告状态
     */
    @Volatile
    var adStatus: AdStatus = AdStatus.AdNone

    /**
     * 是否展示过广告
     */
    @Volatile
    var hasShowAd: Boolean = false


    /**
     *当前ADN对象
     */
    var mAdInfo: MediationAdEcpmInfo? = null

    /**
     * 广告交易订单号
     */
    var adOrderNo:String = createOrderNo()


    //是否可用
    open fun isReady(): Boolean {
        // By default no ad counts as ready, so a subclass must override this to be shown.
        return false
    }

    open fun loadAd(
        config: AdLoadConfig?,
        adListener: IAdListener?,
        loadErrorCount: Int
    ) {
    }

    open fun requestLastPrice() :Double{
        // A base ad reports a price of 0.0.
        return 0.0
    }

    open fun showAd(config: AdLoadConfig?) {
    }

    fun showAdTrack(adLoadConfig: AdLoadConfig?) {
    }

    open fun destroy() {}

    /**
     * 生成交易所需要的订单号
     */
    @SuppressLint("SimpleDateFormat")
    fun createOrderNo() :String {
        val orderNo = StringBuilder()
        // The seed is the UUID without hyphens, then the user id, then eight random digits.
        val s = UUID.randomUUID().toString().replace("-", "")
        orderNo.append(s)
        orderNo.append(XAdManager.getUserId())
        val random = SecureRandom()
        // 0..7 is inclusive, so eight digits are added, each from 0 to 9.
        for (i in 0..7) {
            orderNo.append(random.nextInt(0xa))
        }
        // Only the first 18 characters of the hash are kept, so the hash must be at least that
        // long or substring throws.
        var md5 = orderNo.toString().getMD5(false)
        md5 = md5.substring(0, 18)
        // The builder is reused for the result, and the seed is dropped.
        orderNo.clear()
        val format = SimpleDateFormat("yyyyMMddHH")
        // The result is the 10-character hour stamp, a one-letter environment flag and the 18 hash
        // characters: 29 characters in all.
        orderNo.append(format.format(System.currentTimeMillis()))
        orderNo.append(if (XBaseConfig.isDev) "d" else "p")
        orderNo.append(md5)
        return orderNo.toString()
    }

    /**
     * 移动广告顺序
     */
    fun moveAdSort(adTransNo: String?) {
        // A null trade number is ignored, so nothing is moved.
        if (adTransNo != null) {
            AdBackstageManager.moveAd(adTransNo)
        }
    }

    /**
     * 展示广告失败回调
     */
    fun onShowError(adLoadConfig: AdLoadConfig?, adError: AdErrorClient) {
        // The flags are reset before the listener is called, so a listener that checks the state
        // sees AdShowError.
        hasShowAd = false
        adStatus = AdStatus.AdShowError
        adLoadListener?.onShow(adLoadConfig, AdInfoResult().apply {
            result = false
            adId = adLoadConfig?.adId
            // With no mAdInfo, the slot, price and info fields stay null.
            adCodeId = mAdInfo?.slotId
            estimatePrice = mAdInfo?.ecpm?.toDoubleOrNull()
            adInfo = mAdInfo
            errorCode = adError.errorCode
            errorMsg = adError.errorMsg
            // this. is needed because the parameter adError shadows the receiver's property inside
            // apply.
            this.adError = adError
        })
    }
}
