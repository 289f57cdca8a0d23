package com.zalrotia.common.ui.login

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cyvozo.component.dialog.XThemeCommonDialog
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.WeChatPhone
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.manager.UserManager
import com.zalrotia.hlvideo.ui.rmb.WithdrawalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class LoginDialogTest {

    @get:Rule
    val start = AppStart()

    private val phone = "13800138000"

    private fun fragments(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { fragments(it.childFragmentManager.fragments) }

    private fun loginDialog(): LoginDialog? = (ActivityManager.getCurrentActivity() as? FragmentActivity)
        ?.let { fragments(it.supportFragmentManager.fragments) }?.filterIsInstance<LoginDialog>()?.firstOrNull()

    /**
     * A guest taps the home's 提现明细, a link the server marks requiredLogin: the login dialog; the person agrees to
     * the policy and sends a code to [phone].
     */
    private fun codeSent(): LoginDialog {
        val main = AppStart.toMain()
        AppStart.putOffUpdate(main)
        AppStart.tab(main, "首页")
        AppStart.tap(main, "提现明细") { loginDialog() != null }
        val dialog = loginDialog()!!
        AppStart.click(dialog.binding.policyBox)
        dialog.binding.phoneEdit.setText(phone)
        AppStart.click(dialog.binding.sendCodeButton) { start.server.smsCode(phone) != null }
        assertTrue(start.server.smsCode(phone) != null)
        return dialog
    }

    @Test
    fun theCodeSentToThePhoneLogsIn() {
        val dialog = codeSent()
        dialog.binding.codeEdit.setText(start.server.smsCode(phone))
        AppStart.click(dialog.binding.btnSmLogin) { UserManager.isUserBindAccount }
        assertEquals(phone, UserManager.getUserInfo().phone)
        assertEquals(phone, start.server.user("").phone)
        assertNull(loginDialog())
        AppStart.settle { ActivityManager.getCurrentActivity() is WithdrawalActivity } // the link goes on once logged in
        assertTrue(ActivityManager.getCurrentActivity() is WithdrawalActivity)
    }

    @Test
    fun anEmptyOrWrongCodeIsRefused() {
        val dialog = codeSent()
        val right = start.server.smsCode(phone)!!
        for ((code, refusal) in listOf("" to "请输入验证码", (right.toInt() % 900000 + 100001).toString() to "验证码错误")) {
            dialog.binding.codeEdit.setText(code)
            AppStart.click(dialog.binding.btnSmLogin) { ShadowToast.showedToast(refusal) } // the home's reward ad may toast too
            assertTrue(ShadowToast.showedToast(refusal))
            assertFalse(UserManager.isUserBindAccount)
            assertNull(start.server.user("").phone)
        }
        assertEquals(right, start.server.smsCode(phone))
    }

    /** The login dialog opened through the router, as the app's pages open it. */
    private fun openLogin(): LoginDialog {
        AppStart.toMain()
        "/app/LoginActivity".navigation()
        AppStart.settle { loginDialog() != null }
        return loginDialog()!!
    }

    @Test
    fun theCodeWeChatGivesLogsInAndBindsTheWeChatAccount() {
        WeChatPhone.install()
        val dialog = openLogin()
        AppStart.click(dialog.binding.policyBox)
        Thread.sleep(450)
        dialog.binding.imgLoginWeChat.performClick()
        val request = WeChatPhone.sentAuth()!!
        assertEquals("snsapi_userinfo", request.scope)
        WeChatPhone.answer(request, "wx-login-code-1")
        AppStart.settle { UserManager.isUserBindAccount && loginDialog() == null }
        assertTrue(UserManager.isUserBindAccount)
        val user = start.server.user("")
        assertNotNull(user.wechatOpenId)
        assertEquals(user.token, UserManager.userToken)
        assertNull(loginDialog())
    }

    @Test
    fun withThePolicyUncheckedWeChatLoginAsksForTheAgreementFirst() {
        WeChatPhone.install()
        val dialog = openLogin()
        Thread.sleep(450)
        dialog.binding.imgLoginWeChat.performClick()
        AppStart.settle { tips() != null }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        Thread.sleep(450) // a tap, without the settle that would start WeChat's page here
        AppStart.screen(ActivityManager.getCurrentActivity()!!).flatMap(AppStart::views)
            .first { it is TextView && AppStart.seen(it) && it.text.toString() == "同意并登录" }.performClick()
        assertEquals("login", WeChatPhone.sentAuth()!!.transaction)
        assertTrue(dialog.viewModelDialog.checked.get() == true)
    }

    @Test
    fun withoutWeChatTheUserIsTold() {
        val dialog = openLogin()
        AppStart.click(dialog.binding.policyBox)
        AppStart.click(dialog.binding.imgLoginWeChat) { ShadowToast.getTextOfLatestToast() == "未安装微信或者微信版本过低" }
        assertEquals("未安装微信或者微信版本过低", ShadowToast.getTextOfLatestToast())
        assertFalse(UserManager.isUserBindAccount)
    }

    private fun tips(): XThemeCommonDialog? = (ActivityManager.getCurrentActivity() as? FragmentActivity)
        ?.let { fragments(it.supportFragmentManager.fragments) }?.filterIsInstance<XThemeCommonDialog>()?.firstOrNull()
}
