package com.cyvozo.bean

import android.os.Parcelable
import com.cyvozo.ext.getUrlParams
import kotlinx.android.parcel.Parcelize

/**
 * @describeï¼š å¹²é¢„æ¨¡å—äº¤äº’æ•°æ®
 */
@Parcelize
class XThemeOperationBean(
    //========================äº¤äº’æ¨¡å—====================================
    var type: String? = null,// äº¤äº’ç±»å‹ custom-è‡ªå®šä¹‰äº¤äº’ router-è·¯ç”±äº¤äº’ close-å…³é—­

    var resourceId: String? = null,//ç´ æIDï¼Œå”¯ä¸€æ ‡è¯†
    var uniquenessCode: String? = null,//å”¯ä¸€codeç ï¼Œä¸€ç»„å¤šé¡µå…è®¸åŒCode
    var id: String? = null,//é…ç½®ID',

    //--------------------è‡ªå®šä¹‰äº¤äº’--------------------
    var customModuleVo: XThemeOperationCommonBean? = null,//è‡ªå®šä¹‰äº¤äº’


    //--------------------è·¯ç”±äº¤äº’--------------------
    var routerModuleVo: XThemeOperationCommonBean? = null,//è·¯ç”±äº¤äº’

    //====================================================

    //========================å¹²é¢„æ ·å¤å®ç° é¢„é—Ÿåˆ¤æ–­å­—æ®µ====================================
    var buryingPointInfo: String? = null,
    //====================================================

    //========================æ ‡è¯†å­—æ®µ====================================
    var showCloseButton: Int? = null,//æ˜¯å¦å±•ç¤ºå³ä¸Šè§’å…³é—­æŒ‰é’® 0-ä¸å±•ç¤º 1-å±•ç¤º
    var closeProtocolUrl: String? = null,//å…³é—­å›¾æ ‡ç½‘ç»œURL
    var title: String? = null,
    var imageUrl: String? = null,//å…³é—­å›¾æ ‡æœ¬åœ°URL
    var positionType: Int? = null,//ç±»å‹ 0-å›¾ç‰‡ 1-å•å›¾+åŒæŒ‰é’® 2-æ–‡æœ¬ 3-è·¨æ¨¡å— 4-1Mul4 6-åŠ¨æ€ï¼Œ10-çºµå‘æ–‡æœ¬ï¼Œ11-çºµå‘å›¾ç‰‡ï¼Œ12-è·¨æ¨¡å—ï¼Œ13-å•æŒ‰é’®
    var closeButtonPosition: Int? = null,//å³ä¸Šè§’å…³é—­æŒ‰é’®ä½ç½® 0-å‡åœ¨å†…éƒ¨ 1-æŒ‰é’®åœ¨å¤–éƒ¨,å›¾ç‰‡åœ¨å†…éƒ¨
    var frequency: Int? = null,//é¦–é¡µé¢‘æ¬¡ æ˜¯ï¼š 1-æ¯å¤©ä¸€æ¬¡ 2-å…¨éƒ¨ 3-æ¿€æ´»ä¸€æ¬¡ 4-æ¯å¤©ä¸¤æ¬¡
    var delayShowCloseButton: Int? = null,//æ˜¯å¦å»¶æ—¶å±•ç¤ºå…³é—­æŒ‰é’® ''0-ä¸å»¶è¿Ÿ 1-å»¶è¿Ÿ''
    var maskImage: String? = null,//è’™å±‚å›¾ç‰‡è·¯ç”±(å¤–ï¼‰
    var closeAfterMark: Int? = null,//å›ä¼ ç•™å­˜ä¿¡æ¯''0-ä¸å›ä¼  1-è¿”å›''
    var latterDialogHandle: Int? = null,//åŒå¼¹çª—æ˜¯å¦å…¼å®¹å¤„ç†ï¼Œ''0-ä¸å¤„ç† 1-ä¸å…è®¸åŒé¡µé¢åœ¨å…¶ä»–åœ°æ–¹å†å¼¹å‡º''æ ‡è¯†ä½å·²å¼¹
    var countDownRes: XThemeCountDownBean? = null,//å€’è®¡æ—¶bean
    var countDownAfterEvent: Int? = null,//'å€’è®¡æ—¶ç»“æŸåäº‹ä»¶ 0-è‡ªåŠ¨å…³é—­ 1-å¯ç‚¹å‡»å…³é—­
    var autoCloseMark: Int? =
        null,//è‡ªåŠ¨å…³é—­ï¼Œ''0-ä¸å¤„ç† 1-é¦–é¡µè¿›è¡Œåˆ é™¤å¼¹çª—æ ‡è¯†''æ ‡è¯†ä½å·²å¼¹ï¼Œ2-é¦–é¡µè¿›è¡Œåˆ é™¤å¯¹è¯ä½ï¼Œ3-é¦–é¡µè¿›è¡Œåˆ é™¤èƒŒæ™¯
    var returnCloseMark: Int? =
        null,//''0-ç‚¹å‡»æŒ‰é’®ä¸å›ä¼ å­—æ®µ 1-ç‚¹å‡»æŒ‰é’®å›ä¼ å­—æ®µ2''ç‚¹å‡»å…³é—­å›ä¼ å­—æ®µ
    var keepPopupFlag: Int? =
        null,//ä¿æ´»å¼¹çª—å·²å¼¹æ ‡è®°ï¼Œå½“å‰ä¸»é¢˜ä¸‹ï¼Œåˆ¤æ–­è¿˜åœ¨ä¸åœ¨æ’æœŸä¸­ï¼›ï¼ˆ''0-ä¸å¤„ç† 1-ä¸å…è®¸åŒé¡µé¢å†æ–°çœ‹å¼¹å‡ºï¼‰
    //====================================================

    //========================å¤šFæ¨¡æ¿================================
    var dynamicList: List<String>? = null,//åŠ¨æ€å›¾milb+mul4
    var singleImageButtonModuleVo: XThemeOperationCommonBean? = null,//æŒ‰é’®è¯¦æƒ…
    var mulImageAcrossModuleVo: XThemeOperationImageListBean? = null,//è·¨æ¨¡å—è¯¦æƒ…
    var mulImageVerticalModuleVo: XThemeOperationImageListBean? = null,//çºµå‘æ’åºå›¾ç‰‡åˆ—è¡¨(F10ã€Fæ¨ªå‘ã€Fæ–‡æœ¬ä¸€ä½“)
    var singleImageModuleVo: XThemeOperationCommonBean? = null,//å•å›¾+å•æŒ‰é’® æŒ‰é’®è¯¦æƒ…ï¼ˆå›¾+æ–‡3ç«–ã€å›¾+æ–‡1æ¨ªï¼‰
    var textModuleVo: XThemeOperationCommonBean? = null,//æ–‡æœ¬ â“
    var singleImageTwoButtonModuleVo: XThemeOperationCommonBean? = null//å•å›¾+åŒæŒ‰é’®ï¼ŒæŒ‰é’®è¯¦æƒ…ï¼ˆå›¾+æ–‡2ç«–ï¼‰
    //====================================================
) : Parcelable {

    /**è·å–è·¯ç”±URL*/
    fun getRouterUrl(): String? {
        return if (type == "custom") {
            customModuleVo?.protocolUrl
        } else if (type == "router") {
            routerModuleVo?.protocolUrl
        } else {
            null
        }
    }

    var extraTrackMap: Map<String, Any>? = null
        get() = field ?: getUrlParams(buryingPointInfo)//Banner åŠ¨æ€å‚æ•°ï¼Œéœ€è¦ï¼Œkeyï¼švalue æ¨¡å¼
}
