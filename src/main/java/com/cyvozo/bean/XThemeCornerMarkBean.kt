/*
 * Parcelable corner-mark record whose Parcel code @Parcelize generates from the constructor
 * properties; mark stores the count as text, which XThemeCornerMarkListBean parses.
 */
package com.cyvozo.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class XThemeCornerMarkBean(
    /**
     * id
     */
    var id: String? = "",

    /**
     * 是否常驻
     */
    var permanent: String? = null,

    /**
     * 类型
     */
    var type: String? = null,

    /**
     * 栏目
     */
    var contentType: String? = null,

    /**
     * 标记
     */
    var mark: String? = null
) : Parcelable
