/*
 * Lock screen configuration holding one nullable image URL, null until assigned.
 */
package com.zalrotia.common.bean

class LockScreenConfigBean {
    //锁屏图片url
    var componentImage: String? = null
}
