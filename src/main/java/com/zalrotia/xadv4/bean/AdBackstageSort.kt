/*
 * Pairs an ad's name and transaction number with the action to run.
 */
package com.zalrotia.xadv4.bean

/**
 * @Description :广告后台配置排序bean
 */
class AdBackstageSort {

    var adName:String?=null

    var adTransNo:String?=null

    //具体要执行的操作
    var doWhat:(()->Unit)?=null

}
