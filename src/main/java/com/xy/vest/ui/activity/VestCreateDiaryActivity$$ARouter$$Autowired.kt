/*
 * Copies the "diaryType" and "diaryDataId" string extras from a VestCreateDiaryActivity's intent
 * into its matching fields when ARouter injects it.
 */
package com.xy.vest.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VestCreateDiaryActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is any other type.
        val substitute = target as VestCreateDiaryActivity

        // The current field value is both the getString default and the ?: fallback, so a missing
        // bundle or key leaves the field unchanged.
        substitute.diaryType = substitute.intent.extras?.getString("diaryType", substitute.diaryType) ?: substitute.diaryType
        substitute.diaryDataId = substitute.intent.extras?.getString("diaryDataId", substitute.diaryDataId) ?: substitute.diaryDataId
    }
}
