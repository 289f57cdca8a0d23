/*
 * Runs as a coroutine body after the one-key login page reports a click. It logs code, parses data
 * as a UIClickBean and acts only when the privacy box is unchecked. If a login view exists and the
 * gateway auth activity is found, it shows the tips dialog over that activity. In every other case
 * it passes the privacy prompt to o.i.
 */
package com.zalrotia.common.ui.login

import android.util.Log

import com.google.gson.Gson
import com.xy.xframework.lifecycle.ActivityManager

import f.k.a.o

import kotlinx.coroutines.CoroutineScope

class LoginDialogSetOneKeyLoginViewClosure2x2x1(
        private val code: String,
        private val data: String,
        private val dialog: LoginDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(dialog) {
            Log.d("@@@@@  友盟一键登录", "setUIClickListener 预取号成功：$code")
            try {
                val jsonTokenBean = Gson().fromJson(data, LoginDialog.UIClickBean::class.java)
                // A checked box leads to no action here.
                if (!jsonTokenBean.isChecked) {
                    if (ymLoginView == null) {
                        o.i("请同意隐私政策")
                    } else {
                        // Class.forName throws if the class is absent, and that exception goes to
                        // the catch below.
                        ActivityManager.getActivity(Class.forName("com.mobile.auth.gatewayauth.LoginAuthActivity"))
                                ?.let {
                                    showLoginTipsDialog(it, "ym")
                                }
                                ?: run {
                                    o.i("请同意隐私政策")
                                }
                    }
                }
            } catch (e: Exception) {
                // This branch also covers malformed JSON and a null parse result, because reading
                // isChecked then throws.
                dismissLoading()
                o.i("请同意隐私政策")
            }
        }
    }
}
