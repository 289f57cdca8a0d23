/*
 * Singleton entry point that creates one adapter, registers it with Logger and forwards later
 * calls to it. preInit must come first: setBaseInfoCallback and start throw a RuntimeException
 * before it. The other methods do nothing while no adapter exists.
 */
package com.xy.netlog

import android.app.Application
import com.xy.netlog.adapter.MultipartGzipRequestAdapter
import com.xy.netlog.adapter.MultipartRequestAdapter
import com.xy.netlog.adapter.NetLogBaseAdapter
import com.xy.netlog.bean.BaseInfo
import com.orhanobut.logger.Logger

object NetLogManager {
    private var preInit = false
    var cacheFileSize = 16 * 1024 //输出的触发点
    var idleTimeGap = 30_000L //30s刷新
    var mNetLogAdapter: NetLogBaseAdapter? = null

    /**
     * 注册Adapter，尽早调用
     * @param v 0:默认 1:multipart 2:multipart gzip
     */
    fun preInit(app: Application, v: Int = 0) {
        if (preInit) {
            return
        }
        // The flag is set before the adapter is built, so any later preInit call returns at once
        // whatever the outcome here.
        preInit = true
        // Any v other than 0, 1 or 2 keeps whatever mNetLogAdapter already holds, and the !! below
        // requires that to be non-null.
        mNetLogAdapter = when (v) {
            0 -> {
                NetLogAdapter(app)
            }
            1 -> {
                MultipartRequestAdapter(app)
            }
            2 -> {
                MultipartGzipRequestAdapter(app)
            }
            else -> {
                mNetLogAdapter
            }
        }
        //注册
        Logger.addLogAdapter(mNetLogAdapter!!)
    }

    /**
     * 注册回调，获取基础信息
     * @param callback 回调回来的参数
     */
    fun setBaseInfoCallback(callback: () -> Map<String, Any>) {
        if (preInit.not()) {
            throw RuntimeException("请先调用preInit()")
        }
        (mNetLogAdapter as? NetLogAdapter)?.setBaseInfoCallback(callback)
    }

    /**
     * 是否记录日志
     */
    fun setLogRecodeEnable(enable: Boolean) {
        mNetLogAdapter?.setLogRecodeEnable(enable)
    }

    /**
     * 设置上报地址并开始
     */
    fun start(url: String?) {
        if (preInit.not()) {
            throw RuntimeException("请先调用preInit()")
        }
        // The URL is stored in both branches, but checkCrashLogFile runs only for a non-blank URL
        // starting with "http".
        if (url.isNullOrBlank() || !url.startsWith("http")) {
            mNetLogAdapter?.setUrl(url)
        } else {
            mNetLogAdapter?.setUrl(url)
            mNetLogAdapter?.checkCrashLogFile()
        }
    }

    fun updateBaseInfo(baseInfo: BaseInfo) {
        mNetLogAdapter?.updateBaseInfo(baseInfo)
    }

    /**
     * Returns null when no adapter has been created, otherwise Unit.
     */
    fun updateUserId(userId: String?): Unit? {
        return mNetLogAdapter?.updateUserId(userId)
    }
}
