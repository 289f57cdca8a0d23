package com.xy.vest.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector through its generated class name, so the name has to stay as it is.
class `VestToolboxDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for any target that is not this activity.
        val substitute = target as VestToolboxDetailActivity
        // If the extras or the key are missing, the field keeps its current value rather than
        // becoming null.
        substitute.toolBoxType = substitute.intent.extras?.getString("toolBoxType")
            ?: substitute.toolBoxType
    }
}
