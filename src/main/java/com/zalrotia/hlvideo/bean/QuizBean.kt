/*
 * A VideoBean subtype that carries a quiz question, its options, the answer index and a handler.
 */
package com.zalrotia.hlvideo.bean

import android.view.View

import com.zalrotia.hlvideo.drama.widget.quiz.IQuizHandler

import kotlinx.android.parcel.Parcelize

@Parcelize
class QuizBean : VideoBean() {

    var question: String? = null
    var optionsList: List<String>? = null
    var answer: Int? = 0
    var view: View? = null
    /**
     * Starts at -1, which no list index can equal, while answer starts at 0.
     */
    var lastAnswer: Int? = -1
    var id: String? = null
    var name: String? = null
    var map: Map<String, Any>? = null
    var quizHandler: IQuizHandler? = null

}
