/*
 * Copies the "dramaUniqueId" string from the launching intent's extras onto a
 * VestDramaDetailPageActivity, keeping the field's current value when the extras or the key are
 * missing.
 */
package com.xy.vest.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VestDramaDetailPageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as VestDramaDetailPageActivity
        val bundle = substitute.intent.extras
        // If there are no extras, the field is left as is; if there are extras without the key,
        // getString returns the current value as its default.
        substitute.dramaUniqueId =
            if (null == bundle) substitute.dramaUniqueId else bundle.getString(
                "dramaUniqueId",
                substitute.dramaUniqueId
            )
    }
}
