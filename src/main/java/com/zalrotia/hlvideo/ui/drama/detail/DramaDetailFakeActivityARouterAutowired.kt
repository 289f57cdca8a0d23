/*
 * Copies the four string extras from the activity's intent into its fields. Each field keeps its
 * current value when the extras bundle or the key is missing.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DramaDetailFakeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is not a DramaDetailFakeActivity.
        val substitute = target as DramaDetailFakeActivity
        // Field autowired
        substitute.dramaTitle = substitute.intent.extras?.getString("dramaTitle", substitute.dramaTitle) ?: substitute.dramaTitle
        substitute.dramaCover = substitute.intent.extras?.getString("dramaCover", substitute.dramaCover) ?: substitute.dramaCover
        substitute.nextStepJumpUrl = substitute.intent.extras?.getString("nextStepJumpUrl", substitute.nextStepJumpUrl) ?: substitute.nextStepJumpUrl
        substitute.countdownTime = substitute.intent.extras?.getString("countdownTime", substitute.countdownTime) ?: substitute.countdownTime
    }
}
