/*
 * Holds one dialog setting as four nullable strings and gives it value equality over all four, so
 * equal beans match as set members and map keys.
 */
package com.zalrotia.common.bean

class FunDialogBean {
    var closeButtonFlag: String? = null //0、展示关闭按钮 1、不展示关闭按钮
    var code: String? = null //动画效果
    var content: String? = null // 弹窗内容；type不同含义也不同，1：文案，2：图片地址，3：红包金额，4：入口名称，5：alertCode，6：跳转链接，7：文字颜色，8：动效书册地址，9：广告位地址，10：分享配置（aa_12*bb_13）
    var name: String? = null // code的名称

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes, not using is, means a subclass instance never equals a plain
        // FunDialogBean.
        if (javaClass != other?.javaClass) return false

        other as FunDialogBean

        if (closeButtonFlag != other.closeButtonFlag) return false
        if (code != other.code) return false
        if (content != other.content) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash to 0; with all four null, each 31 * 0 + 0 step stays 0.
        var result = closeButtonFlag?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }
}
