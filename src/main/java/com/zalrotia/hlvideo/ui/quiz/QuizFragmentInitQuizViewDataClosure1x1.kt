/*
 * Suspending body that applies a captured progress bean to the fragment's task status, passing
 * false as the second argument to updateTaskStatus.
 */
package com.zalrotia.hlvideo.ui.quiz

import com.zalrotia.hlvideo.bean.UpdateQuizProgressBean
import kotlinx.coroutines.CoroutineScope

internal class QuizFragmentInitQuizViewDataClosure1x1(
    private val fragment: QuizFragment,
    private val bean: UpdateQuizProgressBean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This differs from the one-argument updateTaskStatus call made after
        // updateCurrentProgress.
        fragment.updateTaskStatus(bean, false)
    }
}
