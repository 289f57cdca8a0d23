package com.zalrotia.xadv4.listener

import com.zalrotia.xadv4.bean.AdBackstageSort

/**

 * 广告前台后台监听回调

 */
interface AdFrontAndBackListener {
    /**
     * 跳转到后台时
     */
    fun goToBackstage()

    /**
     * 跳转到前台时
     */
    fun goToForeground(callback: (adBackstageSort: AdBackstageSort?) -> Unit)
}
