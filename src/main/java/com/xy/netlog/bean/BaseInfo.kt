/*
 * Plain holder of device, app and user details. MultipartRequestAdapter reads model, device_id and
 * ua_user_id from it and swaps in its own defaults for nulls.
 */
package com.xy.netlog.bean

open class BaseInfo {
    var model: String? = null
    var device_id: String? = null
    var session_id: String? = null
    var app_package: String? = null
    var app_version: String? = null
    var ua_user_id: String? = null
    var os_version: String? = null
    var manufacturer: String? = null
    var brand: String? = null
    var screen_width: String? = null
    var screen_height: String? = null
    var track_channel: String? = null
    var app_channel: String? = null
    var app_key: String? = null
    var env: String = "t"
}
