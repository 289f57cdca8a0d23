package com.xy.vest.bean

/** 列表中信息流广告的占位项 */
class VestFeedAdBean
