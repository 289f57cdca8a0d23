package com.xy.vest.bean

/** 过审包功能开关(appFunctionSwitch/getFunctionSwitchList): 开关名 -> 值 */
class VestFunctionSwitchConfigBean {
    var switches: HashMap<String, Int> = hashMapOf()
}
