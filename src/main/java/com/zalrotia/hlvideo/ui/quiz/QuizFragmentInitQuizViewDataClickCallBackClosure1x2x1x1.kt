/*
 * Suspending body that waits three seconds, then calls hideRedBack on the captured option item.
 */
package com.zalrotia.hlvideo.ui.quiz

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class QuizFragmentInitQuizViewDataClickCallBackClosure1x2x1x1(
    private val quizOptionItem: QuizOptionItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The delay can be cancelled, so cancelling the scope within 3000 ms skips the hide.
        delay(3000)
        quizOptionItem.hideRedBack()
    }
}
