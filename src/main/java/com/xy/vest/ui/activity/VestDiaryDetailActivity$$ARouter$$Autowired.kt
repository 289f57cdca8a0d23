/*
 * Copies the diaryDataId extra from the launching intent into a VestDiaryDetailActivity, leaving
 * the field's current value when the intent has no extras or lacks that key.
 */
package com.xy.vest.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VestDiaryDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException when given any other object.
    val target: VestDiaryDetailActivity = `object` as VestDiaryDetailActivity
    val extras: Bundle? = target.getIntent().getExtras()
    target.diaryDataId = if (null == extras) target.diaryDataId else extras.getString("diaryDataId", target.diaryDataId)
  }
}
