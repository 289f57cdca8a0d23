/*
 * Holds two position code strings, back and init, as shared constants.
 */
package com.cyvozo.constant

object XThemePositionCode {

    const val POSITION_BACK = "back"
    const val POSITION_INIT = "init"

}
