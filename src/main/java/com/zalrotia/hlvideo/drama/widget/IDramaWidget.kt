package com.zalrotia.hlvideo.drama.widget

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zalrotia.hlvideo.bean.DramaBean

interface IDramaWidget {
    var dramaBean: DramaBean?
    val fragment: Fragment?
    var mActivity: AppCompatActivity?
    var isPlaying: Boolean
    fun setDramaListener(listener: DramaWidgetListener?)

    fun startPlay()

    fun pausePlay()

    fun refresh()

    fun onBackPressed():Boolean

    fun onResume()

    fun onPause()

    fun onDestroy()

    fun initWidget(activity: AppCompatActivity, drama: DramaBean, containerView: View, callback: ((Boolean) -> Unit)?)

    var dramaContainer: View?
    fun requestEpisodeNumList(block : (List<Int>) -> Unit)

    var currentDramaIndex : Int
}
