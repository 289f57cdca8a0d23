/*
 * Describes a floating resource: display fields, tracking data, business parameters, frequency and
 * an optional countdown; only extraTrackMap has logic beyond storage.
 */
package com.cyvozo.bean

import androidx.annotation.Keep
import com.cyvozo.ext.getUrlParams

@Keep
class XThemeFloatBean {
    /**
     * 是否展示行为图片
     */
    var actionImgFlag: Int? = 1

    /**
     * 创建时间
     */
    var createTime: String? = null

    /**
     * 更新时间
     */
    var updateTime: String? = null

    /**
     * id
     */
    var id: String? = null

    /**
     * 是否有效
     */
    var status: String? = null

    /**
     * function区域
     */
    var functionKey: String? = null

    /**
     * 统计位置信息
     */
    var buryingPointInfo: String? = null

    /**
     * 资源名称
     */
    var name: String? = null

    /**
     * 展示小红点数字
     */
    var cornerNum: String? = null
    var uniquenessCode: String? = null
    var resourceId: String? = null

    /**
     * function编码
     */
    var functionCode: String? = null
    var closeSwitch: Int? = null

    /**
     * 业务参数json
     */
    var businessParamJson: String? = null

    /**
     * 悬浮类型
     */
    var floatType: Int? = null

    /**
     * 悬浮位置
     */
    var position: String? = null
    var image: String? = null

    /**
     * 未设置时由统计位置信息中的参数生成
     */
    var extraTrackMap: Map<String, Any>? = null
        get() {
            // Falls back to parsing buryingPointInfo with getUrlParams whenever no map was set;
            // the parsed result is never stored, so each read parses again, and setting null
            // restores the fallback.
            if (field == null)
                return buryingPointInfo.getUrlParams()
            return field
        }

    /**
     * 提示语
     */
    var tipContent: String? = null

    /**
     * function数据
     */
    var dataFunction: String? = null
    /**
     * Defaults to "floatView" rather than null, unlike most fields here.
     */
    var appResourceType: String? = "floatView"

    /**
     * 事件频次
     */
    var frequency: Int? = null
    var businessCode: String? = null
    var protocol: String? = null
    var countDownRes: XThemeCountDownBean? = null
}
