package com.zalrotia.common

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import com.tencent.mm.opensdk.channel.a.b as WeChatChecksum
import com.tencent.mm.opensdk.constants.Build as WeChatSdk
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.zalrotia.freehappy.wxapi.WXEntryActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** WeChat on the test's phone, as the real WeChat SDK sees it: its signed package, the auth requests sent to it, its answers. */
object WeChatPhone {

    /** WeChat on the phone: its package, signed with the certificate the WeChat SDK checks for, of the open SDK version it reads. */
    fun install() = shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
        packageName = "com.tencent.mm"
        applicationInfo = ApplicationInfo().apply {
            packageName = "com.tencent.mm"
            metaData = Bundle().apply { putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", WeChatSdk.SDK_INT) }
        }
        @Suppress("DEPRECATION")
        signatures = arrayOf(Signature(CERTIFICATE))
    })

    /** The auth request the app sent to WeChat (a page outside the app, so it is taken before settle would start it). */
    fun sentAuth(): SendAuth.Req? {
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
    fun answer(request: SendAuth.Req, code: String) {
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

    /** WeChat's signing certificate, the one the WeChat SDK accepts. */
    const val CERTIFICATE =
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
