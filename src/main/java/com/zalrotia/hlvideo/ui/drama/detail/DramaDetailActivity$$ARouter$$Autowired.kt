/*
 * Fills DramaDetailActivity's six string fields from the extras of its launch Intent. Each field
 * reads the extra stored under its own name. The field's current value is the default when the key
 * is missing or maps to null. When the Intent has no extras bundle at all, the elvis falls back to
 * the field itself, so an existing value survives in either case.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by the "$$ARouter$$Autowired" class name suffix
class `DramaDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is called with anything other than a
        // DramaDetailActivity.
        val substitute = target as DramaDetailActivity
        substitute.dramaId = substitute.intent.getExtras()
            ?.getString("dramaId", substitute.dramaId) ?: target.dramaId
        substitute.dramaIndex = substitute.intent.getExtras()
            ?.getString("dramaIndex", substitute.dramaIndex) ?: target.dramaIndex
        substitute.sourceType = substitute.intent.getExtras()
            ?.getString("sourceType", substitute.sourceType) ?: target.sourceType
        substitute.exposedTypeFrom = substitute.intent.getExtras()
            ?.getString("exposedTypeFrom", substitute.exposedTypeFrom) ?: target.exposedTypeFrom
        substitute.trackSortName = substitute.intent.getExtras()
            ?.getString("trackSortName", substitute.trackSortName) ?: target.trackSortName
        substitute.videoMaterialFlag = substitute.intent.getExtras()
            ?.getString("videoMaterialFlag", substitute.videoMaterialFlag) ?: target.videoMaterialFlag
    }
}
