/*
 * Feed listener that logs page changes and avatar or author clicks, sets fragment.videoPlaying on
 * play, continue and pause events, and calls makeCirclePauseOrPlay after each change.
 */
package com.zalrotia.hlvideo.ui.shortvideo

import android.util.Log

import com.bytedance.sdk.dp.IDPDrawListener
import com.zalrotia.common.util.TrackUtil

class ShortVideoFragmentInitWidgetClosure2(private val fragment: ShortVideoFragment) : IDPDrawListener() {
    override fun onDPPageChange(position: Int) {
        Log.d(fragment.TAG, "onDPPageChange: $position")
    }

    override fun onDPVideoPlay(map: Map<String, Any>?) {
        // trackVideoList removes duplicate titles, so dramaDetailShow fires once per distinct
        // title, and a missing title is handled as null.
        val title = map?.get("title")?.toString()
        if (!fragment.trackVideoList.contains(title)) {
            fragment.trackVideoList.add(title)
            TrackUtil.dramaDetailShow(fragment.showItemId, skitsName = title)

            // The guide appears only when the second distinct title starts, because this check
            // runs only when a new title is added.
            if (fragment.trackVideoList.size == 2) {
                fragment.showGuidView()
            }
        }
        fragment.videoPlaying = true
        fragment.makeCirclePauseOrPlay()
    }

    override fun onDPVideoContinue(map: Map<String, Any>?) {
        fragment.videoPlaying = true
        fragment.makeCirclePauseOrPlay()
    }

    override fun onDPVideoPause(map: Map<String, Any>?) {
        fragment.videoPlaying = false
        fragment.makeCirclePauseOrPlay()
    }

    override fun onDPClickAvatar(map: Map<String, Any>) {
        Log.d(fragment.TAG, "onDPClickAvatar")
    }

    override fun onDPClickAuthorName(map: Map<String, Any>) {
        Log.d(fragment.TAG, "onDPClickAuthorName")
    }
}
