/*
 * A suspend block that waits two seconds and then tells the quiz fragment to dismiss its loading
 * state.
 */
package com.zalrotia.hlvideo.ui.quiz

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class QuizFragmentInitWidgetClosure(private val quizFragment: QuizFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)
        quizFragment.dismissLoading()
    }
}
