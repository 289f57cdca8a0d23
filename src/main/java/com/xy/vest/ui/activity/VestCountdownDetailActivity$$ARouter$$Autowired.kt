/*
 * Copies the "countdownDataId" extra from the launching Intent into VestCountdownDetailActivity.
 * The target must be that activity, and the field keeps its current value when the key or the
 * extras are missing.
 */
package com.xy.vest.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VestCountdownDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  @Suppress("UNCHECKED_CAST")
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as VestCountdownDetailActivity
    substitute.countdownDataId = substitute.intent.extras?.getString("countdownDataId",
        substitute.countdownDataId) ?: substitute.countdownDataId
  }
}
