/*
 * Base web activity that reapplies the font-size setting on each resume and removes it on destroy.
 * It also shows one of two loading indicators: a reusable reward dialog for loading type "2", or
 * the generic loading view for any other type. The dialog is created only when needed and is
 * cleared when its dismissal completes, so a later show builds a new one.
 */
package com.zalrotia.common.base

import com.zalrotia.common.util.FontSizeUtil
import com.zalrotia.hlvideo.ui.dialog.GainAdRewardDialog
import com.cyvozo.activity.web.XThemeWebBaseActivity
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.common.ext.debugLog
import com.xy.xframework.databinding.BaseWebViewLayoutBinding

abstract class MBWebBaseActivity : XThemeWebBaseActivity<BaseWebViewLayoutBinding, XThemeBaseViewModel>(), IAdLoading {
    /**
     * Null until the first type "2" show, and again after each completed dismissal.
     */
    var adLoading: GainAdRewardDialog? = null

    override fun onDestroy() {
        super.onDestroy()
        FontSizeUtil.removeTextSize(this)
    }

    override fun onResume() {
        super.onResume()
        "onResume()->${javaClass.simpleName}".debugLog("@AF")
        FontSizeUtil.resetTextSize(this)
    }

    override fun onPause() {
        super.onPause()
        "onPause()->${javaClass.simpleName}".debugLog("@AF")
    }

    override fun showAdLoading(loadingType: String?) {
        if(loadingType == "2"){
            if(adLoading == null){
                adLoading = GainAdRewardDialog()
            }
            adLoading?.show(this)
        }else{
            showLoading(3, "加载中...")
        }
    }

    override fun dismissAdLoading(loadingType: String?, time: Long, allClose: Boolean) {
        // allClose dismisses both indicators whatever the type, since either may be showing.
        if(allClose){
            // The field is cleared only in the completion callback, so a show during the timed
            // dismissal reuses the closing dialog.
            adLoading?.completeDismiss(time) {
                adLoading = null
            }
            dismissLoading()
        }else if(loadingType == "2"){
            adLoading?.completeDismiss(time) {
                adLoading = null
            }
        }else{
            dismissLoading()
        }
    }
}
