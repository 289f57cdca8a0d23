package com.zalrotia.hlvideo.drama.widget.quiz

import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import cn.jzvd.Jzvd

import com.zalrotia.hlvideo.bean.QuizBean

class VideoQuizWidget : IQuizWidget {
    private var quizWidgetFragment: QuizWidgetFragment? = null
    private var mActivity: AppCompatActivity? = null
    private var mQuizBean: QuizBean? = null
    private var currentPageIndex = 0

    @Volatile
    private var isPlaying = false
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

    override fun isPlaying(): Boolean {
        return quizWidgetFragment?.isPlaying?:false
    }

    override fun onDestroy() {
        Jzvd.releaseAllVideos()

    }

    override fun pausePlay() {
        if (quizWidgetFragment != null && quizWidgetFragment!!.isAdded) {
            Log.d(TAG,"pausePlay1: isPlaying=${isPlaying()}")
            if (!isPlaying()) {
                return
            }
            quizWidgetFragment?.pausePlay()
        }
    }

    override fun onResume() {
        if (quizWidgetFragment != null && quizWidgetFragment!!.isAdded) {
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
            Log.d(TAG,"startPlay1: isPlaying=${isPlaying()}")
            if (isPlaying()) {
                return
            }
            quizWidgetFragment?.startPlay()
        }
    }


    override fun getCurrentPageIndex(): Int {
        return currentPageIndex
    }


    override fun getFragment(): Fragment? {
        return quizWidgetFragment
    }

    override fun getMActivity(): AppCompatActivity? {
        return mActivity
    }

    override fun getMQuizBean(): QuizBean? {
        return mQuizBean
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    override fun refresh() {

    }

    override fun setCurrentPageIndex(currentPageIndex: Int) {
        this.currentPageIndex = currentPageIndex
    }

    override fun setMActivity(mActivity: AppCompatActivity?) {
        this.mActivity = mActivity
    }

    override fun setMQuizBean(mQuizBean: QuizBean?) {
        this.mQuizBean = mQuizBean
    }

    override fun setPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
    }

}
