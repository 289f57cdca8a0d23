/*
 * Callbacks through which the permission dialog reports the user's chosen button.
 */
package com.zalrotia.common.ui.permission

interface ClickAllowListener {
    // 点击去设置
    fun turn2Setting()
    // 点击拒绝
    fun clickRefuse()
    // 点击允许
    fun clickAllow()
}
