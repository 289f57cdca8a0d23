package com.zalrotia.xadv4.bean

/**
 * Every field is nullable, so readers must default a missing probability or recursion depth.
 */
class AdRuleConfig {
    var adnType : String? = null    //sdk类型
    var adType : String? = null     //广告类型 banner/ insert/ feed/ reward/ splash
    var adSceneType: String? = null  //页面编码(用于区分广告体系)
    var ignoreKeyFieldsList : List<String>? = null  //需要忽略字段列表
    var collProbability : Int? = null   //收集概率(0:100%必收集，1-100:按比例收集)
    var collRecursionNumber: Int? = null    //收集递归深度
    var extractConfigList: List<AdRuleMatchFirst>? = null   //匹配配置列表
}
