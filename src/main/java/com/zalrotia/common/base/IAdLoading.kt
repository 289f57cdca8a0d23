package com.zalrotia.common.base

/**
 * loadingType chooses the loading UI. In MBBaseActivity, "2" means the reward dialog.
 */
interface IAdLoading {
    //显示广告loading界面
    fun showAdLoading(loadingType: String?)
    /**
     * 关闭广告loading
     * @param time 加载时长
     * @param allClose 是否关闭全部loading
     */
    fun dismissAdLoading(loadingType: String?,time: Long,allClose:Boolean)
}
