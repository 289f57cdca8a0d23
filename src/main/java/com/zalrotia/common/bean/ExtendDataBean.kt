/*
 * Groups raw response text, the dynamic menu entries and a string map.
 */
package com.zalrotia.common.bean

/**
 * 主界面数据bean
 */
class ExtendDataBean {
  var  responseData: String? = null
  var  dynamicDataList: List<DynamicDataBean>? = null
  var growMoreAdData:Map<String,String>? = null
}
