package com.zalrotia.common

/**
 * 应用固定配置: 首次启动(未请求到协议列表前)隐私弹窗里打开的协议页面
 */
object AppConfig {
    /** 隐私政策 */
    const val PRIVACY_AGREEMENT = "https://h5.example/agreement/privacy.html"

    /** 用户协议 */
    const val SERVICE_AGREEMENT = "https://h5.example/agreement/user.html"
}
