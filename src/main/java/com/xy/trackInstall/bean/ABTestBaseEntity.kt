/*
 * Holds A/B test init data keyed by entry name and reads two ids out of it.
 */
package com.xy.trackInstall.bean

import androidx.annotation.Keep

import java.util.HashMap

@Keep
class ABTestBaseEntity {

    var abTestInitData: HashMap<String, ABTestBaseChildDataEntity>? = null

    /**
     * This is null when the map is unset or has no "_exp" entry, and isolId does the same lookup
     * for "_isol".
     */
    val expId: String?//实验ID
        get() {
            return abTestInitData?.get("_exp")?.id
        }

    val isolId: String?//隔离ID
        get() {
            return abTestInitData?.get("_isol")?.id
        }

    override fun toString(): String {
        return "ABTestBaseEntity(data = ${abTestInitData})"
    }
}
