/*
 * Report option pairing an id with its content text, both nullable.
 */
package com.zalrotia.hlvideo.ui.chat.bean

import androidx.annotation.Keep

@Keep
class ReportBean {

    var reportContent: String? = null

    var reportId: String? = null
}
