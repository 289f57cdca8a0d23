package com.zalrotia.common.ui.login

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cyvozo.component.dialog.XThemeCommonDialog
import com.tencent.mm.opensdk.channel.a.b as WeChatChecksum
import com.tencent.mm.opensdk.constants.Build as WeChatSdk
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.manager.UserManager
import com.zalrotia.freehappy.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.time.Duration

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

    /** WeChat on the phone: its package, signed with the certificate the WeChat SDK checks for. */
    private fun installWeChat() = shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
        packageName = "com.tencent.mm"
        applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        @Suppress("DEPRECATION")
        signatures = arrayOf(Signature(WECHAT_CERTIFICATE))
    })

    /** The login dialog opened through the router, as the app's pages open it. */
    private fun openLogin(): LoginDialog {
        AppStart.toMain()
        "/app/LoginActivity".navigation()
        AppStart.settle { loginDialog() != null }
        return loginDialog()!!
    }

    /** The auth request the app sent to WeChat (a page outside the app, so it is taken before settle would start it). */
    private fun sentToWeChat(): SendAuth.Req? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.packageName == "com.tencent.mm" }
                ?.let { return SendAuth.Req(it.extras) }
            Thread.sleep(10)
        }
        return null
    }

    /** WeChat's answer to [request]: the code, delivered to the app's WXEntryActivity as the WeChat app sends it. */
    private fun answer(request: SendAuth.Req, code: String) {
        val resp = SendAuth.Resp().apply { transaction = request.transaction; state = request.state; errCode = BaseResp.ErrCode.ERR_OK; this.code = code }
        val content = "weixin://sendresp"
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java.name)
            .putExtras(Bundle().also(resp::toBundle))
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_sdkVersion", WeChatSdk.SDK_INT)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_checksum", WeChatChecksum.a(content, WeChatSdk.SDK_INT, "com.tencent.mm"))
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
    }

    @Test
    fun theCodeWeChatGivesLogsInAndBindsTheWeChatAccount() {
        installWeChat()
        val dialog = openLogin()
        AppStart.click(dialog.binding.policyBox)
        Thread.sleep(450)
        dialog.binding.imgLoginWeChat.performClick()
        val request = sentToWeChat()!!
        assertEquals("snsapi_userinfo", request.scope)
        answer(request, "wx-login-code-1")
        AppStart.settle { UserManager.isUserBindAccount && loginDialog() == null }
        assertTrue(UserManager.isUserBindAccount)
        val user = start.server.user("")
        assertNotNull(user.wechatOpenId)
        assertEquals(user.token, UserManager.userToken)
        assertNull(loginDialog())
    }

    @Test
    fun withThePolicyUncheckedWeChatLoginAsksForTheAgreementFirst() {
        installWeChat()
        val dialog = openLogin()
        Thread.sleep(450)
        dialog.binding.imgLoginWeChat.performClick()
        AppStart.settle { tips() != null }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        Thread.sleep(450)
        AppStart.screen(ActivityManager.getCurrentActivity()!!).flatMap(AppStart::views)
            .first { it is TextView && it.isShown && it.text.toString() == "同意并登录" }.performClick()
        assertEquals("login", sentToWeChat()!!.transaction)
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

    private companion object {
        /** WeChat's signing certificate, the one the WeChat SDK accepts. */
        const val WECHAT_CERTIFICATE =
            "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b3009060355040613023836" +
            "31123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c" +
            "54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a30380603" +
            "55040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e74204365" +
            "6e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d343130313131313433" +
            "3933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713" +
            "085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e292043" +
            "6f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f752052657365617263" +
            "6820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a" +
            "864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d6" +
            "0cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8ba" +
            "d12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e9302" +
            "03010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce5458" +
            "42d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9" +
            "d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b8914" +
            "99"
    }
}
