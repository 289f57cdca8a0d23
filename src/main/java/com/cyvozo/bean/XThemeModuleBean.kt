package com.cyvozo.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import com.cyvozo.ext.getUrlParams

/**
 * @describeï¼šé‡‘åˆš/æ°›å›´åŒº/Banner/å……å€¼åŒº/åƒç´ ä»˜/know how æ•°æ®å®ä½“
 */
@Keep
open class XThemeModuleBean : XThemeListShowItem {
    var id: String? = null
    var resourceId: String? = null
    var businessCode: String? = null

    /**è·¯ç”±åœ°å€*/
    var linkUrl: String? = null
    var imageUrl: String? = null
    var imageUrl2: String? = null//kow how åŠ¨æ€å›¾
    var position: String? = null//ä½ç½®
    var appResourceType: String? = null//0-å›¾ç‰‡ï¼Œé™æ€å›¾ç‰‡ 1-åŠ¨æ€è·¯ç”±åœ°å€ 2-è·å–ç¼“å­˜çš„key
    var name: String? = null//è·å–ç¼“å­˜çš„key
    var sort: Int? = null//æ’åºé‡‡ç”¨é™åº
    /**
     * The JSON key read into intervalTime is "changenTime", not the property name, so renaming the
     * property leaves parsing intact but changing this string breaks it.
     */
    @JSONField(name = ("changenTime"))
    var intervalTime: Int? = null// è½®æ’­æ—¶é—´ï¼ˆå…¼å®¹æ¥å£é‡Œé¢çš„ changenTime å†™é”™ï¼‰

    var count: String? = null//æ¨¡å—Countå€¼

    var delayTime: Int? = null//  å¼¹çª—å»¶æ—¶æ—¶é—´,é‡‘åˆšè¡¨ç¤ºé‡æ–°æ›å…‰æ—¶é—´

    var functionCode: String? = null//åŠŸèƒ½æ ‡è¯†
    var buryingPointInfo: String? = null
    /**
     * A map set here wins, even an empty one. While it is null, every read parses buryingPointInfo
     * again, and the result is not stored.
     */
    var extraTrackMap: Map<String, Any>? = null
        get() = field ?: getUrlParams(buryingPointInfo)//Banner åŠ¨æ€å‚æ•°ï¼Œéœ€è¦ï¼Œkeyï¼švalue æ¨¡å¼

    var countDownResVo: XThemeCountDownBean? = null//å€’è®¡æ—¶bean
    override var itemPosition: Int = 0//item position
    override var isShow: Boolean = false

    //ç§¯åˆ†æ°”æ³¡
    var kkAngleContentVo: XThemeCornerMarkListBean? = null//èƒ¶å›Šæ˜ç»†è§’æ ‡æ•°æ®

    //========================å‹Ÿé›†æ”¹ç‰ˆ æ–°å¢èƒ½åŠ› Start============================
    var equityMaskImage: String? = null// æƒç›ŠåŒº-è’™å±‚ic
//========================å‹Ÿé›†æ”¹ç‰ˆ æ–°å¢èƒ½åŠ› End============================
}
