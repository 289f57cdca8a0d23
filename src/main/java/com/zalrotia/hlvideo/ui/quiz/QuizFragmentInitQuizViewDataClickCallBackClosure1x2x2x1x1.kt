/*
 * Calls hideRedBack on every option, then asks the view model to update the current progress.
 */
package com.zalrotia.hlvideo.ui.quiz

internal class QuizFragmentInitQuizViewDataClickCallBackClosure1x2x2x1x1(
    private val optionsList: List<QuizOptionItem>,
    private val fragment: QuizFragment
) : () -> Unit {
    override fun invoke() {
        optionsList.forEach { it.hideRedBack() }

        // The callback marks the quiz answered and feeds the returned progress bean into
        // updateTaskStatus.
        fragment.viewModel.updateCurrentProgress { progressBean ->
            fragment.userAnswerQuiz = true
            fragment.updateTaskStatus(progressBean)
        }
    }
}
