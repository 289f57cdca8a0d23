package com.zalrotia.hlvideo.drama.widget.quiz

/**
 * The widget's implementation stores answerIndex as the bean's lastAnswer, then forwards it.
 */
interface IQuizHandler {
    /**
     * 点击选项按钮后调用，请在此方法中通知穿山甲sdk进行答题反馈。sdk 进行后续的操作
     * @param answerIndex 用户答题选项的index
     */
    fun reportResult(answerIndex: Int)
}
