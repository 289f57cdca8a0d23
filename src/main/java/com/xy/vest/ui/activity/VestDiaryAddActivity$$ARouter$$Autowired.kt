/*
 * Copies the two string extras from VestDiaryAddActivity's launch intent into its fields when
 * ARouter calls inject. A field keeps its current value when the intent has no extras bundle or
 * lacks that key.
 */
package com.xy.vest.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VestDiaryAddActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VestDiaryAddActivity
        // Bundle.getString with a default returns the field's prior value when the key is missing
        // or mapped to null, so the field is never cleared here.
        substitute.diaryDataId =
            if (null == substitute.intent.extras) substitute.diaryDataId else substitute.intent.extras?.getString(
                "diaryDataId",
                substitute.diaryDataId
            )
        substitute.diaryDetailDataId =
            if (null == substitute.intent.extras) substitute.diaryDetailDataId else substitute.intent.extras?.getString(
                "diaryDetailDataId",
                substitute.diaryDetailDataId
            )
    }
}
