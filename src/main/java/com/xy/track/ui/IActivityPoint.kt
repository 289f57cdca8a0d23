/*
 * Page identity that a screen supplies as a code and a display name.
 */
package com.xy.track.ui

import androidx.annotation.Keep

@Keep
interface IActivityPoint {
    fun getPageCode(): String
    fun getPageName(): String
}
