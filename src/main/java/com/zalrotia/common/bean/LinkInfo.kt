/*
 * Parcelable holder for one link segment's color, content, target link, size and tag, all
 * optional.
 */
package com.zalrotia.common.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class LinkInfo(
    var color: String? = null,
    var content: String? = null,
    var link: String? = null,
    var size: Int? = null,
    var tag: String? = null
) : Parcelable
