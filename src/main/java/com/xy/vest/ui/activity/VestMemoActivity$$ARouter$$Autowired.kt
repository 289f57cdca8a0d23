package com.xy.vest.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VestMemoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VestMemoActivity
        substitute.memoIndex =
            if (null == substitute.intent.extras) substitute.memoIndex else substitute.intent.extras?.getString(
                "memoIndex",
                substitute.memoIndex
            )
    }
}
