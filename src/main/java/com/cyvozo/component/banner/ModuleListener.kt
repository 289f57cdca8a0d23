/*
 * Callbacks the banner adapter calls when a module is first shown, when it is clicked, and when
 * its countdown ends.
 */
package com.cyvozo.component.banner

import com.cyvozo.bean.XThemeModuleBean

interface ModuleListener {

    // 模块展示
    fun moduleShow(bean: XThemeModuleBean)

    // 模块点击
    fun moduleClick(bean: XThemeModuleBean)

    // 模块角标倒计时结束
    fun countDownOver(bean: XThemeModuleBean)
}
