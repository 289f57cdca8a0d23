package com.cyvozo.bean

import java.io.Serializable

/**
 * pop跳图片使用
 */
class XThemeOperationImageListBean : Serializable {
    var bgImage: String? = null
    var list: List<XThemeOperationCommonBean>? = null
    }
