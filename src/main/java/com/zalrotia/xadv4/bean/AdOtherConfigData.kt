/*
 * Holds review-build ad config text, switched by a flag defaulting to "0".
 */
package com.zalrotia.xadv4.bean

class AdOtherConfigData {
    //审核包使用 0不使用配置 1使用配置
    var examinePackageFlag: String? = "0"

    var examinePackageAdConfig: String? = null
}
