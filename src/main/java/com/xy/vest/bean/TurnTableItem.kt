/*
 * Turntable entry with optional uuid and title plus an initially empty string list.
 */
package com.xy.vest.bean

class TurnTableItem {
    var uuid: String? = null
    var title: String? = null
    var list: MutableList<String> = arrayListOf()
}
