/*
 * Holds a list that starts with 27 short answer phrases, and getTip returns one of them picked at
 * random on each call.
 */
package com.xy.vest.ui.vm

import android.app.Application

import com.xy.vest.base.VestBaseViewModel

import java.security.SecureRandom

class VestAnswerBookViewModel(application: Application) : VestBaseViewModel(application) {

    /**
     * Public and mutable, so getTip uses whatever size the list has at the moment of the call.
     */
    val answerList: MutableList<String> = mutableListOf(
        "别想了",
        "不然呢",
        "不要抱期望",
        "要求不要太高",
        "这是必然的，不要抗拒",
        "不要浪费精力",
        "不要做得过火了",
        "不用担心",
        "车到山前必有路",
        "答案就在你身边",
        "大胆一点",
        "等等",
        "放轻松点，慢慢来",
        "管它呢",
        "毫无疑问",
        "好运将会降临",
        "忽略了一件显而易见的事",
        "换个角度想想",
        "会付出代价",
        "会感到庆幸",
        "会很不顺利",
        "会很顺利",
        "会后悔的",
        "会失去自我",
        "会特别顺利",
        "继续前进",
        "结果可能让人惊讶"
    )

    fun getTip(): String {
        val random = SecureRandom()
        // nextInt(size) returns 0 to size - 1, so with 27 entries the index is 0..26. An empty
        // list makes nextInt throw.
        val nextInt = random.nextInt(answerList.size)
        return answerList[nextInt]
    }
}
