/*
 * Parcelable shortcut entry with content text, image URL and link URL, all nullable.
 */
package com.zalrotia.common.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class ShortcutBean : Parcelable {

    var content: String? = null
    var imgUrl: String? = null
    var linkUrl: String? = null
}
