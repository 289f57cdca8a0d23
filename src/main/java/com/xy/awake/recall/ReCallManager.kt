/*
 * Keeps one shared entry point for the push SDKs. It forwards initialization, incoming messages
 * and token uploads to a single SDKStrategyContext. It also holds the caller's URL listener and a
 * decorated notification receiver for other code in the module. The analysis manager only exists
 * after initSdk or setKeyConst has run. Until then, analysisManager returns null.
 */
package com.xy.awake.recall

import android.app.Application
import android.content.Context
import com.xy.awake.rcdc.click.AfterClickUrlListener
import com.xy.awake.recall.base.IPushOutInterface
import com.xy.awake.recall.base.OnNotifyReceiver
import com.xy.awake.recall.consts.KeyConst
import com.xy.awake.recall.consts.SDK_FACTORY
import com.xy.awake.recall.decorator.OnASNotifyReceiverDecor
import com.xy.awake.recall.decorator.OnClickNotifyReceiverDecor
import com.xy.awake.recall.net.ReCallAnalysisManager
import com.xy.awake.recall.strategy.SDKStrategyContext
import com.xy.awake.recall.utils.JumpHelper
import com.xy.common.dataStore.CacheStore
import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.rcdc.model.XYNotificationMessage

object ReCallManager : IPushOutInterface {
    private lateinit var aManager: ReCallAnalysisManager

    private var mSDKStrategyContext: SDKStrategyContext = SDKStrategyContext()
    internal var onNotifyReceiver: OnNotifyReceiver? = null
    internal var afterClickUrlListener: AfterClickUrlListener? = null
    private lateinit var application: Application

    init {
        // Installs a decorated no-op receiver at object creation, so onNotifyReceiver is non-null
        // before any caller registers one. Each later registerOnNotifyReceiver call replaces it.
        onNotifyReceiver = registerOnNotifyReceiver(object : OnNotifyReceiver {
            override fun onNotifyMessageOpen(
                context: Context?, message: XYNotificationMessage?
            ) {

            }

        })
    }

    /**
     * The isInitialized check avoids an UninitializedPropertyAccessException when this is read
     * before initSdk or setKeyConst.
     */
    val analysisManager: ReCallAnalysisManager? get() = if (::aManager.isInitialized) aManager else null

    /**
     * 初始化 《指定SDK》
     */
    fun initSdk(sdkFactory: List<SDK_FACTORY>, context: Application, key: KeyConst) {
        this.application = context
        CacheStore.init(context)
        // The strategies must be chosen before initSdk runs on them. If that init throws, aManager
        // stays unassigned and analysisManager keeps returning null.
        mSDKStrategyContext.setStrategy(sdkFactory)
        mSDKStrategyContext.initSdk(context, key)
        aManager = ReCallAnalysisManager.instance
        aManager.setKey(key)
    }

    /**
     * 初始化 【全部SDK】
     */
    fun initSdks(context: Application, key: KeyConst = KeyConst()) {
        // Uses every SDK_FACTORY entry, in declaration order.
        val mSDKFactoryList = SDK_FACTORY.values().toList()
        initSdk(
            sdkFactory = mSDKFactoryList, context = context, key = key
        )
    }

    fun jumpInvoke() {
        JumpHelper.invoke()
    }

    fun onMessage(messageType: MESSAGE_TYPE, message: Any?) {
        mSDKStrategyContext.onMessage(messageType, message)
    }

    override fun registerAfterClickURL(urlListener: AfterClickUrlListener) {
        afterClickUrlListener = urlListener
    }

    override fun registerOnNotifyReceiver(listener: OnNotifyReceiver): OnNotifyReceiver? {
        // The stored receiver is the wrapped one: the click decorator is outermost, and the
        // caller's listener is innermost. The returned value is this wrapper, not the argument.
        onNotifyReceiver =
            OnClickNotifyReceiverDecor(OnASNotifyReceiverDecor(listener))
        return onNotifyReceiver
    }

    fun setKeyConst(key: KeyConst) {
        mSDKStrategyContext.updateKeyConst(key)
        // Also assigns aManager, so analysisManager becomes non-null even if initSdk was never
        // called.
        aManager = ReCallAnalysisManager.instance
        aManager.setKey(key)
    }

    fun uploadToken(messageType: MESSAGE_TYPE, token: String?) {
        mSDKStrategyContext.uploadToken(messageType, token)
    }
}
