package com.xy.awake.recall.consts

/**
 * 描述:通用的配置常量
 *
 */
object CommonConst
