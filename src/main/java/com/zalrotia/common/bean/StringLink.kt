/*
 * Parcelable pairing of plain text with a list of LinkInfo segments, both nullable.
 */
package com.zalrotia.common.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class StringLink(
    var appContentLinkResVoList: List<LinkInfo>? = null,
    var text: String? = null
) : Parcelable
