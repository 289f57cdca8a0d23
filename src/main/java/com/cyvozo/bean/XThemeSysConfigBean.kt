/*
 * developPs reads back a fixed placeholder whenever its stored value is null or blank.
 */
package com.cyvozo.bean

open class XThemeSysConfigBean {
    var developPs: String? = null

        get() {
            return if (field.isNullOrBlank()) {
                "DEVELOP_PS_PLACEHOLDER"
            } else {
                field
            }
        }
}
