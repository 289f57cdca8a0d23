/*
 * Fills SecondSplashAdActivity's autowired string fields from the launching Intent's extras when
 * ARouter injects it. inject looks up a SerializationService, casts the target to the activity,
 * then reads nine keys, each named after its field. A missing key, or an Intent with no extras at
 * all, leaves the field's current value in place, because that value is passed as the default.
 */
package com.zalrotia.common.ad

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SecondSplashAdActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * Must run after the activity's intent is set, because every field is read from
   * substitute.intent.
   */
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "UNCHECKED_CAST",
        "CAST_NEVER_SUCCEEDS")
    // Throws ClassCastException if target is not a SecondSplashAdActivity, so this syringe only
    // fits that class.
    val substitute = target as SecondSplashAdActivity
    // Field autowired
    substitute.routerUrl = substitute.intent.extras.let { if (it == null) substitute.routerUrl else it.getString("routerUrl", substitute.routerUrl) }

    // Field autowired
    substitute.adName = substitute.intent.extras.let { if (it == null) substitute.adName else it.getString("adName", substitute.adName) }

    // Field autowired
    substitute.finishToHome = substitute.intent.extras.let { if (it == null) substitute.finishToHome else it.getString("finishToHome", substitute.finishToHome) }

    // Field autowired
    substitute.adTime = substitute.intent.extras.let { if (it == null) substitute.adTime else it.getString("adTime", substitute.adTime) }

    // Field autowired
    substitute.fromType = substitute.intent.extras.let { if (it == null) substitute.fromType else it.getString("fromType", substitute.fromType) }

    // Field autowired
    substitute.clearType = substitute.intent.extras.let { if (it == null) substitute.clearType else it.getString("clearType", substitute.clearType) }

    // Field autowired
    substitute.price = substitute.intent.extras.let { if (it == null) substitute.price else it.getString("price", substitute.price) }

    // Field autowired
    substitute.dramaNum = substitute.intent.extras.let { if (it == null) substitute.dramaNum else it.getString("dramaNum", substitute.dramaNum) }

    // Field autowired
    substitute.adBackstageId = substitute.intent.extras.let { if (it == null) substitute.adBackstageId else it.getString("adBackstageId", substitute.adBackstageId) }
  }
}
