/*
 * Suspending body that waits half a second, then hides both option finger views found in the quiz
 * widget's current bean view.
 */
package com.zalrotia.hlvideo.ui.quiz

import android.view.View
import com.zalrotia.freehappy.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class QuizFragmentHideFingerGuideClosure(
    private val fragment: QuizFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        // A null widget, bean or view anywhere in the chain skips the lookup, and that finger is
        // left as it was.
        val view0 = fragment.quizWidget?.mQuizBean?.view?.findViewById<View>(R.id.OptionFinger0)
        view0?.visibility = View.GONE
        val view1 = fragment.quizWidget?.mQuizBean?.view?.findViewById<View>(R.id.OptionFinger1)
        view1?.visibility = View.GONE
    }
}
