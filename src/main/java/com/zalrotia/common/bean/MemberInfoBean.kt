/*
 * Membership display data covering background, button, description, expiry and name image fields,
 * each nullable and null until set.
 */
package com.zalrotia.common.bean

class MemberInfoBean {

    var bgImgUrl: String? = null
    var bgLinkUrl: String? = null

    //æŒ‰é’®å†…å®¹
    var buttonBubbleText: String? = null
    var buttonImgUrl: String? = null
    var buttonLinkUrl: String? = null
    var buttonText: String? = null
    //æŒ‰é’®å†…å®¹æ–‡å­—é¢œè‰² Hex RGBA
    var buttonTextColor: String? = null

    var describeText: String? = null

    var expiryDateText: String? = null

    /**
     * Kept as a nullable Int, so an absent member type stays null rather than zero.
     */
    var memberType: Int? = null
    var nameImgUrl: String? = null

    //ä¼šå‘˜å±•ç¤ºå†…å®¹æ–‡å­—é¢œè‰² Hex RGBA
    var textColor: String? = null
}
