/*
 * Connects the quiz widget's callbacks to QuizFragment, inflating the quiz layout and updating
 * fragment fields that the callbacks share. onDPRefreshFinish sets dPWidgetRefreshData so that the
 * next onQuizBindData loads the quiz data once. A page change loads data directly, and the start
 * of playback clears the flag. When a video completes after the user has answered, the widget
 * moves forward one page.
 */
package com.zalrotia.hlvideo.ui.quiz

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.QuizBean
import com.zalrotia.hlvideo.drama.widget.quiz.IQuizHandler
import com.zalrotia.hlvideo.drama.widget.quiz.QuizWidgetListener

class QuizFragmentInitWidgetClosure2x1(private val quizFragment: QuizFragment) : QuizWidgetListener {
    override fun onCreateQuizView(viewGroup: ViewGroup): View? {
        return LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.view_layout_quiz, viewGroup, false)
    }

    override fun onQuizBindData(
        view: View,
        quizBean: QuizBean?,
        handler: IQuizHandler,
        extraBundle: Map<String?, Any?>?
    ) {
        // Clearing the flag before loading means later binds skip the reload until the next
        // refresh finishes.
        if (quizFragment.dPWidgetRefreshData) {
            quizFragment.dPWidgetRefreshData = false
            quizFragment.initQuizViewData(quizBean)
        }
    }

    override fun onVideoPlayStart(extraBundle: Map<String?, Any?>?) {
        super.onVideoPlayStart(extraBundle)
        quizFragment.showGuidView()
        quizFragment.showFinger = true
        quizFragment.dPWidgetRefreshData = false
        // The right-answer guide appears only while the user has not answered.
        if (quizFragment.userAnswerQuiz == false)
            quizFragment.showRightAnswerGuide(
                quizFragment.quizWidget?.mQuizBean?.answer,
                quizFragment.quizWidget?.mQuizBean?.lastAnswer,
                quizFragment.quizWidget?.mQuizBean?.view
            )
    }

    override fun onDPPageChange(index: Int, quizBean: QuizBean?) {
        super.onDPPageChange(index, quizBean)
        quizFragment.dPWidgetRefreshData = false
        quizFragment.initQuizViewData(quizBean)
    }

    override fun onVideoPlayCompletion(extraBundle: Map<String?, Any?>?) {
        super.onVideoPlayCompletion(extraBundle)
        if (quizFragment.userAnswerQuiz == true) {
            quizFragment.userAnswerQuiz = false
            quizFragment.quizWidget?.let {
                // A null currentPageIndex counts as 0, so the widget moves to page 1; index 3
                // moves it to page 4.
                it.setCurrentPage(
                    (quizFragment.quizWidget?.currentPageIndex
                        ?: 0) + 1
                )
            }
        }
    }

    override fun onDPRefreshFinish() {
        super.onDPRefreshFinish()
        quizFragment.dPWidgetRefreshData = true
    }

}
