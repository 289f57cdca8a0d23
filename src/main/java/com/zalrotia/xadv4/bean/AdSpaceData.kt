/*
 * Plain holder for an ad slot's type, code, name and default code id.
 */
package com.zalrotia.xadv4.bean

class AdSpaceData {
    /**
     * 广告类别
     */
    var adType: String? = null

    /**
     * 广告位编码
     */
    var adSpaceCode: String? = null

    /**
     * 广告位名称
     */
    var adSpaceName: String? = null

    /**
     * 广告默认代码位
     */
    var defaultCodeId: String? = ""
}
