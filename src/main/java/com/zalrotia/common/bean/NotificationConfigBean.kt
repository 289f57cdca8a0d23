/*
 * Configuration of a title, description, image, link and video id, all nullable strings.
 */
package com.zalrotia.common.bean

/**
 * Funï¼šæ‚¬æµ®çª—å’Œé€šçŸ¥æ çš„é…ç½®ä¿¡æ¯
 */
class NotificationConfigBean {

    var barTitle: String? = null
    var barDescribe: String? = null
    var barImg: String? = null
    var linkUrl: String? = null
    var videoId: String? = null

}
