/*
 * Holds one entry's label and an arbitrary payload for MoreTextItemLayout.
 */
package com.cyvozo.component.view

open class MoreTextItem {
    var text: String? = null
    var extra: Any? = null
}
