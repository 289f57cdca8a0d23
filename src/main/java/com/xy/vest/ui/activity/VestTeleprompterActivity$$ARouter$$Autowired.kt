/*
 * Fills a VestTeleprompterActivity's three string fields from the launching Intent's extras. A
 * field keeps its current value when there are no extras or its key is absent. Each key matches
 * its field name exactly, so renaming a field without renaming the extra silently stops the
 * injection.
 */
package com.xy.vest.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VestTeleprompterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the injector is handed any other object.
        val substitute = target as VestTeleprompterActivity

        // The field's own value is the fallback both in getString and after the elvis, so a
        // missing key never clears an existing value.
        substitute.mHintIndex = substitute.intent.extras?.getString("mHintIndex", substitute.mHintIndex) ?: substitute.mHintIndex
        substitute.mHintTitle = substitute.intent.extras?.getString("mHintTitle", substitute.mHintTitle) ?: substitute.mHintTitle
        substitute.mHintContent = substitute.intent.extras?.getString("mHintContent", substitute.mHintContent) ?: substitute.mHintContent
    }
}
