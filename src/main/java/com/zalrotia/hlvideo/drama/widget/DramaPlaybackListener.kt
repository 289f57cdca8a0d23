/*
 * Holds a drama widget on episode 1. On play start it pauses the widget if the host is an
 * MBBaseActivity flagged baseActivityPause. Otherwise it resets to index 1 unless already there.
 * On completion it always resets to 1.
 */
package com.zalrotia.hlvideo.drama.widget

import androidx.appcompat.app.AppCompatActivity
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.hlvideo.bean.DramaBean

class DramaPlaybackListener(
    private val activity: AppCompatActivity,
    private val dramaWidget: IDramaWidget?,
) : DramaWidgetListener {
    override fun onVideoPlayStart(drama: DramaBean?) {
        super.onVideoPlayStart(drama)
        if (activity is MBBaseActivity<*, *> && activity.baseActivityPause) {
            dramaWidget?.onPause()
            return
        }
        if (drama?.index == 1) return
        this.dramaWidget?.setCurrentDramaIndex(1)
    }

    override fun onVideoPlayCompletion(drama: DramaBean?) {
        super.onVideoPlayCompletion(drama)
        this.dramaWidget?.setCurrentDramaIndex(1)
    }

}
