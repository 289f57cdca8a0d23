package com.zalrotia.common.ui.login

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.manager.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    /** Opens the login dialog through the router, agrees to the policy and sends a code to [phone]. */
    private fun codeSent(): LoginDialog {
        AppStart.toMain()
        "/app/LoginActivity".navigation()
        AppStart.settle { loginDialog() != null }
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
    }

    @Test
    fun anEmptyOrWrongCodeIsRefused() {
        val dialog = codeSent()
        val right = start.server.smsCode(phone)!!
        for ((code, refusal) in listOf("" to "请输入验证码", (right.toInt() % 900000 + 100001).toString() to "验证码错误")) {
            dialog.binding.codeEdit.setText(code)
            AppStart.click(dialog.binding.btnSmLogin) { ShadowToast.getTextOfLatestToast() == refusal }
            assertEquals(refusal, ShadowToast.getTextOfLatestToast())
            assertFalse(UserManager.isUserBindAccount)
            assertNull(start.server.user("").phone)
        }
        assertEquals(right, start.server.smsCode(phone))
    }
}
