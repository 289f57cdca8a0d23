/*
 * Parcelable keyword plus corner marks, with helpers that read and write a mark's count by
 * contentType.
 */
package com.cyvozo.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class XThemeCornerMarkListBean(
    var keyword: String? = null,
    var kkCornerResourceVo: XThemeCornerMarkBean? = null,
    var kkCornerResourceVoList: List<XThemeCornerMarkBean>? = null
) : Parcelable {


    /**
     * The first matching entry wins; a null list, no match or a non-integer mark such as "abc"
     * yields 0.
     */
    fun getCornerNum(contentType: String): Int {
        return kkCornerResourceVoList?.find { it.contentType == contentType }?.mark?.toIntOrNull() ?: 0
    }

    /**
     * Does nothing when no entry matches; negative counts are stored as "0", so -3 becomes "0".
     */
    fun setConnerNum(contentType: String, num: Int) {
        val cornerBean = kkCornerResourceVoList?.find { it.contentType == contentType }
        cornerBean?.mark = if (num < 0) "0" else num.toString()
    }
}
