/*
 * Pairs a background image with a list of common operation items.
 */
package com.cyvozo.bean

/**
 * pop跳图片使用
 */
class XThemeOperationImageListBean {
    var bgImage: String? = null
    var list: List<XThemeOperationCommonBean>? = null
    }
