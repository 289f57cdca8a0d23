/*
 * Parcelable data for a member unlock dialog: background and button images, a jump URL and tip
 * text.
 */
package com.zalrotia.hlvideo.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class MemberUnlockDialog(
    var bgImg: String? = null,
    var buttonImage: String? = null,
    var jumpUrl: String? = null,
    var tipContent: String? = null
) : Parcelable
