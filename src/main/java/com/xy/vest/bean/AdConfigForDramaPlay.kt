package com.xy.vest.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * describe：  短剧广告配置
 */

@Parcelize
class AdConfigForDramaPlay(
    /**
     * 首次插入广告位置（：0 表示第一次是广告页面）
     */
    var firstInsertSecond: Int? = 0,

    /**
     * 播放时长(含广告页面)
     */
    var playSecond: Int? = 0,

    /**
     * 广告位权限时长
     */
    var limitInsertSecond: Int? = 0
) : Parcelable
