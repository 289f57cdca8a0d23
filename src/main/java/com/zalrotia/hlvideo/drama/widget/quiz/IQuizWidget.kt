/*
 * Defines a quiz video widget that is set up through initQuizWidget with the host activity and a
 * listener. Lifecycle, playback and page methods then drive it, and the properties expose the
 * current activity, quiz, page index and playing state.
 */
package com.zalrotia.hlvideo.drama.widget.quiz

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zalrotia.hlvideo.bean.QuizBean

interface IQuizWidget {
    var mActivity: AppCompatActivity?
    var mQuizBean: QuizBean?
    var currentPageIndex: Int

    fun initQuizWidget(
        activity: AppCompatActivity,
        quizBean: QuizBean? = null,
        listener: QuizWidgetListener?
    )

    //页面跳转前一定记得暂停视频，回来后继续播放
    fun onPause()

    //页面返回后记得继续播放
    fun onResume()

    fun onDestroy()

    /**
     * 刷新视频
     */
    fun refresh()

    fun setCurrentPage(page: Int)

    fun startPlay()

    fun pausePlay()

    fun onBackPressed(): Boolean


    fun getFragment(): Fragment?
    var isPlaying: Boolean
}
