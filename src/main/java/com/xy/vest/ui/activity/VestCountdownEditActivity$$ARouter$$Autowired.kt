package com.xy.vest.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VestCountdownEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VestCountdownEditActivity
        substitute.editType =
            if (null == substitute.intent.extras) substitute.editType else substitute.intent.extras?.getString(
                "editType",
                substitute.editType
            )
        substitute.countdownDataId =
            if (null == substitute.intent.extras) substitute.countdownDataId else substitute.intent.extras?.getString(
                "countdownDataId",
                substitute.countdownDataId
            )
    }
}
