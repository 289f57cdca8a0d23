/*
 * Click listener that hides the double-reward view, then hands control to the fragment's
 * doubleRewardClickEvent.
 */
package com.zalrotia.hlvideo.ui.quiz

import android.view.View

internal class QuizFragmentInitQuizViewDataClickCallBackClosure1x2x3x1(
    private val doubleReward0: View,
    private val fragment: QuizFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        doubleReward0.visibility = View.GONE
        fragment.doubleRewardClickEvent()
    }
}
