package com.xy.trackInstall.bean

import androidx.annotation.Keep

/**
 * 一个实验的分组信息
 */
@Keep
class ABTestBaseChildDataEntity {
    var id: String? = null
    var exp_key: String? = null
    var group_id: Int = 0

    override fun toString(): String {
        return "ABTestBaseChildDataEntity(id=$id, exp_key=$exp_key, group_id=$group_id)"
    }
}
