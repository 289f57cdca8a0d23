package com.xy.vest.bean

/** 版本升级(dialogData/versionUpgrade): 个人中心页升级提示标识 */
class VestAppUpdateBean {
    var userPageUpgradeTipsFlag: Int? = null
}
