/*
 * Brings up the CSJ ad SDK and then, in the main process only, two drama SDKs (DJX and DP) that
 * both need it, retrying a failed drama start with a growing delay. init is the entry point: it
 * starts the ad SDK if it is not ready and, once it is, calls initDJXSdk and initDPSdk. Each drama
 * SDK has its own success flag, in-progress flag and retry job. The start callback sets those
 * flags and routes either to a success handler or to a delayed retry, which calls the init method
 * again with a higher attempt count. Results are posted on LiveEventBus keys, and DJX outcomes
 * also trigger DramaManager.syncDramaData.
 */
package com.zalrotia.hlvideo.drama.init

import android.app.Application
import android.util.Log

import androidx.annotation.Keep

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.DPUser
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.common.MyApplication
import com.zalrotia.common.manager.UserManager
import com.zalrotia.hlvideo.bean.DramaInitEventBean
import com.zalrotia.hlvideo.drama.DramaManager
import com.qq.e.R
import com.cyvozo.ext.isMainProcess
import com.cyvozo.ext.withContextMain
import com.xy.xframework.extensions.resourceString

import f.k.a.o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Keep
object CSJInitUtil {
    private const val TAG = "CSJInitUtil"

    /**
     * Pending DJX retry. Every new attempt or retry cancels and replaces it, so an older delayed
     * retry never fires after a newer one is queued.
     */
    private var initDJXJob: Job? = null
    /**
     * Volatile because it is written in the SDK start callback and read on the main thread by the
     * retry coroutine. It is true only after a start reported success.
     */
    @Volatile
    var initDJXSuccess = false
    /**
     * Set while a DJX start is in flight so that repeated initDJXSdk calls do not start a second
     * one. It is cleared in the start callback and when retries give up.
     */
    @Volatile
    var initDJXIng = false

    /**
     * DP counterpart of the DJX job and flags, used the same way by initDPSdk and
     * initDPFailWithRetry.
     */
    private var initDPJob: Job? = null
    @Volatile
    var initDPSuccess = false
    @Volatile
    var initDPIng = false

    /**
     * The callback runs only from the success path of TTAdSdk.start. On failure the error is
     * logged and nothing else happens, so the drama SDKs are not started from here.
     */
    private fun initAdSdk(application: Application, callback: () -> Unit) {
        TTAdSdk.init(
            application, TTAdConfig.Builder()
                .appId("YOUR_CSJ_APP_ID")
                .appName(R.string.app_name.resourceString())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(true)
                .useMediation(true)
                .build()
        )

        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                Log.d("CSJInitUtil", "TTAdSdk aysnc init success")
                callback()
            }

            override fun fail(code: Int, msg: String) {
                Log.d("CSJInitUtil", "TTAdSdk aysnc init fail, code = $code msg = $msg")
            }
        })
    }

    /**
     * Waits 1500 ms times initCount off the main thread, then decides on the main thread: stop if
     * DJX is already started, give up after the fifth attempt, or call initDJXSdk again with
     * initCount + 1. Trace: attempts 1 to 4 fail and wait 1.5, 3, 4.5 and 6 s before the next
     * start. If attempt 5 fails, it waits 7.5 s and then, since 5 > 4, posts a false result and
     * still syncs drama data.
     */
    private fun initDJXFailWithRetry(initCount: Int, toastMsg: String) {
        Log.d(TAG, "initDJXFailWithRetry initCount=$initCount")
        initDJXJob?.cancel()
        initDJXJob = CoroutineScope(Dispatchers.Default).launch {
            delay(1500L * initCount)
            withContextMain {
                when {
                    initDJXSuccess && DJXSdk.isStartSuccess() -> {//已经初始化成功了
                        initDJXJob?.cancel()
                        initDJXIng = false
                    }

                    initCount > 4 -> {//初始化次数达到上限
                        initDJXSuccess = false
                        initDJXIng = false
                        o.i(toastMsg)
                        LiveEventBus.get<DramaInitEventBean>("DramaSDKInit")
                            .post(DramaInitEventBean().apply {
                                sourceType = "CSJ"
                                initResult = false
                            })
                        //同步剧数据
                        DramaManager.syncDramaData("CSJ")
                        Log.d(TAG, "initDJXFail")
                    }

                    else -> {//初始化失败，重试
                        // The start callback already cleared initDJXIng, so this call passes the
                        // in-progress check and starts again. If the ad SDK is not ready, the
                        // chain ends here with no further retry.
                        initDJXSdk(
                            application = MyApplication.instance,
                            initCount = initCount + 1
                        )
                    }
                }
            }
        }
    }

    /**
     * Both the start callback and the already-started branch of initDJXSdk call this. Every call
     * after a success therefore posts the true event and syncs drama data again.
     */
    private fun initDJXSuccess() {
        Log.d(TAG, "initDJXSuccess")
        initDJXSuccess = true
        initDJXIng = false
        LiveEventBus.get<DramaInitEventBean>("DramaSDKInit")
            .post(DramaInitEventBean().apply {
                sourceType = "CSJ"
                initResult = true
            })
        //同步剧数据
        DramaManager.syncDramaData("CSJ")
    }

    /**
     * Same delay schedule and attempt limit as initDJXFailWithRetry. The final failure only posts
     * false on DramaDPSDKInit and does not sync drama data.
     */
    private fun initDPFailWithRetry(initCount: Int, toastMsg: String) {
        Log.d(TAG, "initDPFailWithRetry initCount=$initCount")
        initDPJob?.cancel()
        initDPJob = CoroutineScope(Dispatchers.Default).launch {
            delay(1500L * initCount)
            withContextMain {
                when {
                    initDPSuccess && DPSdk.isStartSuccess() -> {//已经初始化成功了
                        initDPJob?.cancel()
                        initDPIng = false
                    }

                    initCount > 4 -> {//初始化次数达到上限
                        initDPSuccess = false
                        initDPIng = false
                        o.i(toastMsg)
                        LiveEventBus.get<Boolean>("DramaDPSDKInit").post(false)
                    }

                    else -> {//初始化失败，重试
                        initDPSdk(
                            application = MyApplication.instance,
                            initCount = initCount + 1
                        )
                    }
                }
            }
        }
    }

    /**
     * User info is handed to DP before true is posted on DramaDPSDKInit.
     */
    private fun initDPSuccess() {
        initDPSuccess = true
        initDPIng = false
        notifyUserInfo()
        LiveEventBus.get<Boolean>("DramaDPSDKInit").post(true)
    }

    /**
     * 同步设置用户信息给短剧
     */
    private fun notifyUserInfo() {
        val factory = DPSdk.factory()
        val dpUser = DPUser()
        // A null user id falls back to 0. Name and avatar are passed on exactly as UserManager
        // returns them.
        dpUser.userId = UserManager.getUserInfo().id ?: 0L //设置用户id
        dpUser.name = UserManager.getUserInfo().userName //设置用户昵称
        dpUser.avatarUrl = UserManager.getUserInfo().headerImage // 设置用户头像
        factory.notifyUserInfo(dpUser)
    }

    /**
     * Synchronized on the object, which it shares with initDJXSdk and initDPSdk. If the ad SDK is
     * ready, the drama SDKs start directly; otherwise they start from the ad SDK's success
     * callback.
     */
    @Synchronized
    fun init(application: Application) {
        Log.d(TAG, "TAdSdk.isSdkReady() = ${TTAdSdk.isSdkReady()} ")
        if (TTAdSdk.isSdkReady()) {
            // Outside the main process, only the ad SDK is brought up.
            if(application.isMainProcess()) {
                initDJXSdk(application)
                initDPSdk(application)
            }
        } else {
            initAdSdk(application) {
                if(application.isMainProcess()) {
                    initDJXSdk(application)
                    initDPSdk(application)
                }
            }
        }
    }

    @Synchronized
    fun initDJXSdk(application: Application, initCount: Int = 1) {
        try {
            when {
                // Already started: runs the success handler again, which posts the event and syncs
                // data once more.
                initDJXSuccess && DJXSdk.isStartSuccess() -> {
                    initDJXSuccess()
                }

                // Without a ready ad SDK, nothing is started, no retry is scheduled and the flags
                // are left unchanged.
                !TTAdSdk.isSdkReady() -> {
                    //初始化穿山甲广告SDK未成功
                }

                initDJXIng -> {
                    //正在初始化（任务已创建）
                }

                else -> {//未初始化
                    // Drops any retry still waiting, because this call becomes the current
                    // attempt.
                    initDJXJob?.cancel()
                    initDJXIng = true
                    Log.d(TAG, "initDJX")
                    DJXSdk.init(
                        application,
                        "SDK_Setting_5609489.json",
                        DJXSdkConfig.Builder()
                            .debug(false)
                            .disableABTest(false)
                            .build()
                    )
                    // The callback records the outcome and clears initDJXIng before dispatching,
                    // so a retry can pass the in-progress check. Success needs both the reported
                    // flag and DJXSdk.isStartSuccess.
                    DJXSdk.start { isSuccess, msg ->
                        initDJXSuccess = isSuccess
                        initDJXIng = false

                        if (initDJXSuccess && DJXSdk.isStartSuccess()) {
                            initDJXSuccess()
                        } else {
                            initDJXFailWithRetry(initCount, "DJXSdk初始化失败：$msg")
                        }
                        Log.d(
                            TAG,
                            "initDJXSdk result=$isSuccess, isInitSuccess=${DJXSdk.isStartSuccess()}, msg=$msg"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from init or start are only printed, and no retry is scheduled from here.
            e.printStackTrace()
        }
    }

    @Synchronized
    fun initDPSdk(application: Application, initCount: Int = 1) {
        try {
            when {
                // DP is checked in the same order as DJX: already started, ad SDK not ready, in
                // progress, then a fresh start.
                initDPSuccess && DPSdk.isStartSuccess() -> {
                    initDPSuccess()
                }

                !TTAdSdk.isSdkReady() -> {
                    //初始化穿山甲广告SDK未成功
                }

                initDPIng -> {
                    //正在初始化（任务已创建）
                }

                else -> {//未初始化
                    initDPJob?.cancel()
                    initDPIng = true
                    Log.d(TAG, "initDp")
                    DPSdk.init(
                        application,
                        "SDK_Setting_5609489.json",
                        DPSdkConfig.Builder()
                            .debug(false)
                            .disableABTest(false)
                            .build()
                    )
                    // Mirrors the DJX callback. The attempt count is passed on to the retry, so
                    // the same five-attempt limit applies.
                    DPSdk.start { isSuccess, msg ->
                        initDPSuccess = isSuccess
                        initDPIng = false
                        if (initDPSuccess && DPSdk.isStartSuccess()) {
                            initDPSuccess()
                        } else {
                            initDPFailWithRetry(initCount, "DPSDK初始化失败：$msg")
                        }
                        Log.d(
                            TAG,
                            "initDPSDK result=$isSuccess, isInitSuccess=${DPSdk.isStartSuccess()}, msg=$msg"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
