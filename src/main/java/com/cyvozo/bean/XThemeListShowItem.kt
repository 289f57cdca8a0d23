/*
 * Contract for list items that track their position and whether they are shown.
 */
package com.cyvozo.bean

import androidx.annotation.Keep

@Keep
interface XThemeListShowItem {
    var itemPosition: Int
    var isShow: Boolean
}
