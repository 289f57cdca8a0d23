/*
 * Callbacks that a drama widget sends to its host about paging, playback state, errors and episode
 * locking. Every method has a default body, so a host overrides only what it needs; isNeedBlock
 * defaults to false, which leaves every episode unlocked until it is overridden.
 */
package com.zalrotia.hlvideo.drama.widget

import com.zalrotia.hlvideo.bean.DramaBean

interface DramaWidgetListener {
    fun onPageClose() {}
    fun onVideoPlayStart(drama: DramaBean?) {}
    fun onVideoPlayContinue(drama: DramaBean?) {}
    fun onVideoPlayPause(drama: DramaBean?) {}
    fun onVideoSeekTo(position: Int, time: Long) {} // episode number and total duration
    fun onVideoPlayCompletion(drama: DramaBean?) {}
    fun onVideoPlayOver(drama: DramaBean?) {}
    fun onVideoRequestFail(code:Int, msg: String?,map: Map<String, Any?>? = null) {}
    fun onVideoEpisodeNumList(episodeList: List<Int>) {}
    fun onDramaSwitch(drama: DramaBean?) {}
    fun isNeedBlock(drama: DramaBean?, index: Int, map: Map<String, Any?>? = null): Boolean = false // whether the episode is locked
    fun showAdIfNeeded(drama: DramaBean?, index: Int,callback: DramaWidgetCallback? = null) {}
}
