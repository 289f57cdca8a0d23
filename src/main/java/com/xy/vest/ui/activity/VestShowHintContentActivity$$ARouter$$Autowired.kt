package com.xy.vest.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VestShowHintContentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VestShowHintContentActivity
        substitute.mHintShowContent =
            if (null == substitute.intent.extras) substitute.mHintShowContent else substitute.intent.extras?.getString(
                "mHintShowContent",
                substitute.mHintShowContent
            )
        substitute.mShowType =
            if (null == substitute.intent.extras) substitute.mShowType else substitute.intent.extras?.getString(
                "mShowType",
                substitute.mShowType
            )
    }
}
