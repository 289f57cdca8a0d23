/*
 * Data holder pairing page and item codes with an optional page password and nested AMSecondLevel
 * attributes.
 */
package com.zalrotia.common.bean

data class AMFirstLevel(
    var page: String = "",
    var page_code: String = "",
    var page_password: String? = null,
    var item_code: String = "",
    var item_attr: AMSecondLevel? = null,
    var artType: String? = null,
    var artDataId: String? = null,
    var artDataItemName: String? = null,
)
