/*
 * Marks the quiz as answered on the fragment, then hides the finger guide.
 */
package com.zalrotia.hlvideo.ui.quiz

internal class QuizFragmentDoubleRewardClickEventClosure1x1x1(
    private val fragment: QuizFragment
) : () -> Unit {
    override fun invoke() {
        fragment.userAnswerQuiz = true
        fragment.hideFingerGuide()
    }
}
