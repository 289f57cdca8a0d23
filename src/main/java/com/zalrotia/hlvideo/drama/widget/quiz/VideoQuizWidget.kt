/*
 * Puts a QuizWidgetFragment behind IQuizWidget. initQuizWidget must run first: it creates the
 * fragment and hands it the listener. Until then, and while the fragment is not added, the
 * playback and lifecycle calls do nothing. The host is expected to place getFragment() in its
 * layout. isPlaying mirrors the fragment's flag, and startPlay and pausePlay use it to skip calls
 * that would change nothing.
 */
package com.zalrotia.hlvideo.drama.widget.quiz

import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import cn.jzvd.Jzvd

import com.zalrotia.hlvideo.bean.QuizBean

class VideoQuizWidget : IQuizWidget {
    private var quizWidgetFragment: QuizWidgetFragment? = null
    override var mActivity: AppCompatActivity? = null
    override var mQuizBean: QuizBean? = null
    override var currentPageIndex = 0

    @Volatile
    override var isPlaying = false
        get() = quizWidgetFragment?.isPlaying ?: false
    override fun initQuizWidget(
        activity: AppCompatActivity,
        quizBean: QuizBean?,
        listener: QuizWidgetListener?
    ) {
        this.mActivity = activity
        mQuizBean = quizBean
        quizWidgetFragment = QuizWidgetFragment.newInstance(quizBean)
        quizWidgetFragment?.mQuizWidgetListener = listener
    }

    override fun onDestroy() {
        // Releases every player, whether or not the fragment was created.
        Jzvd.releaseAllVideos()

    }

    override fun pausePlay() {
        if (quizWidgetFragment != null && quizWidgetFragment!!.isAdded) {
            Log.d(TAG,"pausePlay1: isPlaying=${isPlaying}")
            // Nothing is playing, so there is nothing to release.
            if (!isPlaying) {
                return
            }
            quizWidgetFragment?.pausePlay()
        }
    }

    override fun onResume() {
        if (quizWidgetFragment != null && quizWidgetFragment!!.isAdded) {
            // Calls the fragment's lifecycle methods directly. The fragment's onPause releases all
            // videos.
            quizWidgetFragment?.onResume()
        }
    }

    override fun onPause() {
        if (quizWidgetFragment != null && quizWidgetFragment!!.isAdded) {
            quizWidgetFragment?.onPause()
        }
    }

    val TAG="VideoDramaWidget"
    override fun startPlay() {
        if (quizWidgetFragment != null && quizWidgetFragment!!.isAdded) {
            Log.d(TAG,"startPlay1: isPlaying=${isPlaying}")
            // Playback is already running, so it is not restarted.
            if (isPlaying) {
                return
            }
            quizWidgetFragment?.startPlay()
        }
    }


    override fun getFragment(): Fragment? {
        return quizWidgetFragment
    }

    override fun onBackPressed(): Boolean {
        // Always reports the back press as handled.
        return true
    }

    override fun refresh() {

    }

    override fun setCurrentPage(page: Int) {
        // Records the index even when the fragment has not been created.
        currentPageIndex = page
        quizWidgetFragment?.setCurrentPage(page)
    }

}
