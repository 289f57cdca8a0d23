/*
 * Copies the "fromType" and "adTime" string extras into SplashActivity's fields, keeping the
 * current values when the extras or the keys are absent.
 */
package com.zalrotia.common.ui.splash

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SplashActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type makes this cast throw ClassCastException.
    val substitute = target as SplashActivity
    substitute.fromType =
        substitute.intent.extras?.getString("fromType", substitute.fromType)
            ?: substitute.fromType
    substitute.adTime =
        substitute.intent.extras?.getString("adTime", substitute.adTime) ?: substitute.adTime
  }
}
