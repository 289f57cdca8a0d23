package com.zalrotia.xadv4.basead

/**
 * description ：广告状态
 */
enum class AdStatus {
    /**
     * Initial state; XBaseAd starts every instance here.
     */
    AdNone,     //广告未产生
    AdLoading,      //广告正在加载
    AdLoadTimeOut, //广告加载超时
    AdLoadError,      //广告加载异常
    AdLoadSuccess,      //广告加载成功
    AdShowing,      //广告展示中
    AdShowSuccess, //广告展示成功
    AdShowError,   //广告展示失败
    AdClose,    //广告关闭
}
