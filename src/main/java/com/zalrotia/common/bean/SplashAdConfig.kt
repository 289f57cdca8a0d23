/*
 * Splash ad settings made of several show rates and two timing values, all nullable Ints.
 */
package com.zalrotia.common.bean

import androidx.annotation.Keep

@Keep
class SplashAdConfig {

    /**
     * å¼€å±å¼¹ä¸¤ä¸ªå¹¿å‘Šæ—¶ ğŸ‰‘ï¸è¿›å…¥appå‡ ç‡éšæœºå±•ç¤ºåŒå¹¿å‘Š
     */
    var doubleAdShowRate: Int? = null


    /**
     * æ–°ç”¨æˆ·é¦–æ—¥æ¦‚ç‡å¼¹åŒå¹¿å‘Š
     */
    var newUserFirstDoubleAdShowRate: Int? = null

    /**
     * è‡ªåŠ¨å¼€å±æ¦‚ç‡
     */
    var autoAdShowRate: Int? = null
    /**
     * è‡ªåŠ¨æ‹‰èµ·å¹¿å‘Šæ–°æ¦‚ç‡
     */
    var autoAdShowRateNew: Int? = null

    /**
     * åå°åˆ‡å›å‰å°å†å¼¹å¼€å±é¡µæ—¶é—´
     */
    var splashAgainTime: Int? = null

    /**
     * è‡ªåŠ¨å¼¹å¼€å±é¡µé—´éš”æ—¶é—´
     */
    var autoSplashIntervalTimeNew: Int? = null

    /**
     * Prints only three of the six fields; the new-user rate, autoAdShowRateNew and interval
     * values are left out.
     */
    override fun toString(): String {
        return "SplashAdConfig(doubleAdShowRate=$doubleAdShowRate，autoAdShowRate=$autoAdShowRate，splashAgainTime=$splashAgainTime)"
    }
}
