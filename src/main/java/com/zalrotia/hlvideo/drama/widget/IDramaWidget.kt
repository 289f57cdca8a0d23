/*
 * Declares what a host needs from a drama playback widget: the bound drama, activity and container
 * view, playing flag, listener, play and pause control, lifecycle forwarding, setup through
 * initWidget with a result callback, and the current episode index.
 */
package com.zalrotia.hlvideo.drama.widget

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zalrotia.hlvideo.bean.DramaBean

interface IDramaWidget {
    fun getDramaBean(): DramaBean?
    fun setDramaBean(dramaBean: DramaBean?)
    val fragment: Fragment?
    fun getMActivity(): AppCompatActivity?
    fun setMActivity(mActivity: AppCompatActivity?)
    fun isPlaying(): Boolean
    fun setPlaying(isPlaying: Boolean)
    fun setDramaListener(listener: DramaWidgetListener?)

    fun startPlay()

    fun pausePlay()

    fun refresh()

    fun onBackPressed():Boolean

    fun onResume()

    fun onPause()

    fun onDestroy()

    fun initWidget(activity: AppCompatActivity, drama: DramaBean, containerView: View, callback: ((Boolean) -> Unit)?)

    fun getDramaContainer(): View?
    fun setDramaContainer(dramaContainer: View?)
    /**
     * The default answers synchronously from the bound drama's episodeNumList, passing an empty
     * list when the drama or its list is null.
     */
    fun requestEpisodeNumList(function : (List<Int>) -> Unit) = function(getDramaBean()?.episodeNumList ?: emptyList())

    fun getCurrentDramaIndex(): Int
    fun setCurrentDramaIndex(index: Int)
}
