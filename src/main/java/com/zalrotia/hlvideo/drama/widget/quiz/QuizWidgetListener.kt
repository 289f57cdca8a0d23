/*
 * Callback contract through which QuizWidgetFragment gets item views and reports binding, answers
 * and playback events. Only onCreateQuizView must be implemented; every other method has an empty
 * default.
 */
package com.zalrotia.hlvideo.drama.widget.quiz

import android.view.View
import android.view.ViewGroup

import com.zalrotia.hlvideo.bean.QuizBean

interface QuizWidgetListener {
    fun onCreateQuizView(container: ViewGroup): View?

    //生命周期与状态监听
    fun onDPPageChange(position: Int, quizBean: QuizBean?) {}

    fun onDPRefreshFinish() {}

    fun onPageClose() {}

    /**
     * Calling quizHandler.reportResult stores the answer index on the bound item. The fragment
     * passes params as null.
     */
    fun onQuizBindData(view: View, quizBean: QuizBean?, quizHandler: IQuizHandler, params: Map<String?, Any?>?) {}

    fun onVideoPlayCompletion(params: Map<String?, Any?>?) {}

    fun onVideoPlayContinue(params: Map<String?, Any?>?) {}

    fun onVideoPlayOver(params: Map<String?, Any?>?) {}

    fun onVideoPlayPause(params: Map<String?, Any?>?) {}

    fun onVideoPlayStart(params: Map<String?, Any?>?) {}

    fun onVideoRequestFail(code: Int, msg: String?, params: Map<String?, Any?>? = null) {}

    /**
     * QuizWidgetFragment passes the one-based page number as toProgress.
     */
    fun onVideoSeekTo(toProgress: Int, duration: Long) {}

}
