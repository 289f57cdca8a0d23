package com.zalrotia.common.video.jzvd

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd

/**
 * 短剧播放器基类：可循环播放，并把播放状态回调给 JzvdStubListener
 */
open class BaseJzvdStd : JzvdStd {

    /**
     * 播放状态回调
     */
    interface JzvdStubListener {
        fun onStatePlaying()
        fun onStatePause()
        fun onStatePreparingPlaying()
        fun onError(what: Int, extra: String)
        fun onCompletion()
        fun onProgress(progress: Int, position: Long, duration: Long)
    }

    // 播放结束后是否从头循环
    @JvmField
    var loopPlay = false

    private var jzvdStubListener: JzvdStubListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setLoopPlay(loopPlay: Boolean) {
        this.loopPlay = loopPlay
    }

    fun setJzvdStubListener(listener: JzvdStubListener?) {
        jzvdStubListener = listener
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        jzvdStubListener?.onStatePlaying()
    }

    override fun onStatePause() {
        super.onStatePause()
        jzvdStubListener?.onStatePause()
    }

    override fun onStatePreparingPlaying() {
        super.onStatePreparingPlaying()
        jzvdStubListener?.onStatePreparingPlaying()
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        jzvdStubListener?.onError(what, extra.toString())
    }

    override fun onProgress(progress: Int, position: Long, duration: Long) {
        super.onProgress(progress, position, duration)
        jzvdStubListener?.onProgress(progress, position, duration)
    }

    override fun onCompletion() {
        super.onCompletion()
        jzvdStubListener?.onCompletion()
    }

    // 释放（releaseAllVideos）时正在播放：播放已停下，回调为暂停
    override fun reset() {
        val playing = state == STATE_PLAYING
        super.reset()
        if (playing) jzvdStubListener?.onStatePause()
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        if (loopPlay) {
            startVideo()
        }
    }
}
