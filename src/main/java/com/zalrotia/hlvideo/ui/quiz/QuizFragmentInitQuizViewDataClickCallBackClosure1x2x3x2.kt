/*
 * Starts the fragment's countdown on the double-reward text with a lambda that hides the
 * double-reward view.
 */
package com.zalrotia.hlvideo.ui.quiz

import android.widget.TextView
import org.libpag.PAGView
import android.view.View

internal class QuizFragmentInitQuizViewDataClickCallBackClosure1x2x3x2(
    private val fragment: QuizFragment,
    private val doubleTv0: TextView,
    private val doubleFinger0: PAGView,
    private val doubleReward0: View
) : () -> Unit {
    override fun invoke() {
        fragment.startTimeDown(doubleTv0) {
            doubleReward0.visibility = View.GONE
        }
        // Runs right after startTimeDown returns and does not wait for the lambda above.
        fragment.setDoubleRewardFinger(doubleFinger0)
    }
}
