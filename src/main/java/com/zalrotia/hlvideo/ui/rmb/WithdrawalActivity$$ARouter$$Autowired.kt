/*
 * Gives a WithdrawalActivity the withdrawalType extra from its launching intent when ARouter calls
 * inject.
 */
package com.zalrotia.hlvideo.ui.rmb

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter 按类名查找注入类，类名需保持原样
class  `WithdrawalActivity$$ARouter$$Autowired` :ISyringe {
	private var serializationService: SerializationService? = null
	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as WithdrawalActivity
		// With no extras, or no withdrawalType key, the field keeps its current value as the
		// default.
		substitute.withdrawalType = if (substitute.intent.extras == null)substitute.withdrawalType else substitute.intent.extras!!.getString("withdrawalType", substitute.withdrawalType)

	}

}
