package com.zalrotia.common.bean

/**
 * Funï¼šå¯åŠ¨è·³è½¬é…ç½®
 */
class StartJumpBean {
       /**
        * å”¯ä¸€id
        */
       var id: String?=null
       /**
        * å¼¹å‡ºé¢‘æ¬¡
        */
       var frequency:Int?=null

       /**
        * è¦è·³è½¬çš„web é“¾æ¥çš„åœ°å€
        */
       var linkUrl:String?=null
}
