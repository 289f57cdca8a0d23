package com.zalrotia.common.constant

/**
 * @desc 弹窗展示优先级，数值越大优先级越高(有最大值)
 */
object DialogLevel {
    /**
     * 弹窗最大级别
     */
    const val MAX_LEVEL = Int.MAX_VALUE

    /**
     * 青少年模式
     */
    const val YOUNG_MODE_TIPS = Int.MAX_VALUE

    /**
     * 动画弹窗
     */
    const val ANIMATION = Int.MAX_VALUE - 500

    /**
     * 新人红包弹窗
     */
    const val NEW_RED_PACK = Int.MAX_VALUE - 3500

    /**
     * 开屏广告
     */
    const val START_APP_INSERT_AD = Int.MAX_VALUE - 1000

    /**
     * 更新app弹窗
     */
    const val UPDATE_APP = Int.MAX_VALUE - 2000

    /**
     * 权限申请 如：网络权限
     */
    const val PERMISSION = Int.MAX_VALUE - 3300

    /**
     * 首次功能提示
     */
    const val FUNCTION = Int.MAX_VALUE - 4000

    /**
     * 首次操作提示
     */
    const val OPERATION = Int.MAX_VALUE - 10000

    /**
     * 实名认证弹框
     */
    const val CERTIFICATION = Int.MAX_VALUE - 3000
}
