/*
 * Lists of image and web URLs to preload, with a delay defaulting to 5.
 */
package com.zalrotia.common.bean

class PreloadResourcesBean {

    var delayLoadTime: Int?=5

    //é¢„åŠ è½½çš„å›¾ç‰‡åˆ—è¡¨
    var preloadImgList: List<String>? = null

    //é¢„åŠ è½½çš„ç½‘é¡µé“¾æ¥åˆ—è¡¨
    var webUrlList: List<String>? = null
}
