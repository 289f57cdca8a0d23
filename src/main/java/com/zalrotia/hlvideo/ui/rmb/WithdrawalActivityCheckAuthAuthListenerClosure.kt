package com.zalrotia.hlvideo.ui.rmb

import androidx.lifecycle.Lifecycle
import com.zalrotia.common.manager.UserManager
import com.zalrotia.pay.ISimpleAuthListener
import com.xy.xframework.bean.AuthResult
import f.k.a.o
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class  WithdrawalActivityCheckAuthAuthListenerClosure(private val activity: WithdrawalActivity, private val bindCallBack: ((Boolean) -> Unit)?) : ISimpleAuthListener() {
	//取消
	override fun authCancel(result: AuthResult) {
		super.authCancel(result)
		result
			.apply {
				this.authMsg = "auth cancel"
			}

		activity.checkAuthWaiting = false
		o.i("取消绑定")
	}

	//失败
	override fun authFail(result: AuthResult) {
		super.authFail(result)
		activity.checkAuthWaiting = false
		o.i("绑定失败，请稍后再试~")
	}


	//成功
	override fun authSuccess(result: AuthResult) {
		super.authSuccess(result)
		activity.checkAuthWaiting = false
		result
			.apply {
				this.isSuccess = true
				this.authMsg = "auth success"
			}

		UserManager.requestUserInfo()
		bindCallBack?.invoke(true)
		o.i("绑定成功")
	}

	//唤起
	override fun awakenPlat(plat: Int, webUuid: String?, awakenState: Boolean, trackData: String?) {
		super.awakenPlat(plat, webUuid, awakenState, trackData)
		activity.checkAuthWaiting = true
		CoroutineScope(Dispatchers.Default)
			.launch {
				delay(2000)
				if (!activity.checkAuthWaiting) return@launch
				delay(500)
				while (true) {
					when (activity.lifecycle.currentState) {
						Lifecycle.State.RESUMED -> {
							//回到页面后五秒仍在等待就回调失败
							delay(5000)
							if (activity.checkAuthWaiting) {
								bindCallBack?.invoke(false)
								activity.checkAuthWaiting = false
							}
						}

						Lifecycle.State.DESTROYED -> activity.checkAuthWaiting = false
						else -> {}
					}
					if (!activity.checkAuthWaiting) break
					delay(500)
				}
			}
	}
}
