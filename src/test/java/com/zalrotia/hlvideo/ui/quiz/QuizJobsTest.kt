package com.zalrotia.hlvideo.ui.quiz

import android.view.View
import android.widget.TextView
import com.bytedance.sdk.dp.DPSdk
import com.cyvozo.dialog.web.XThemeWebDialog
import com.zalrotia.common.AppStart
import com.zalrotia.freehappy.R
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowChoreographer

/** The quiz tab (答题): a quiz over each of the content SDK's videos, its answers moving the user's progress. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class QuizJobsTest {

    @get:Rule
    val start = AppStart()

    /** The content SDK serves its own videos again after a test handed it some. */
    @After
    fun serversVideos() = DPSdk.setVideos(null)

    /** The phone's frames come by themselves again (a test may have them come only as the clock goes on). */
    @After
    fun framesByThemselves() = ShadowChoreographer.setPaused(false)

    private val steps get() = start.server.data().getJSONObject("quiz").getIntValue("stepsPerLevel")

    /**
     * The quiz tab (the third) after a first start (without the update prompt, which would hold the page's
     * dialog queue), the feed serving two quiz videos, its first quiz shown with the user's progress.
     */
    private fun quiz(): QuizFragment {
        DPSdk.setVideos(listOf(
            mapOf("group_id" to 101L, "title" to "猜歌一", "options" to listOf("晴天", "七里香"), "answer" to 0),
            mapOf("group_id" to 102L, "title" to "猜歌二", "options" to listOf("稻香", "夜曲"), "answer" to 1)))
        start.server.data().getJSONObject("appUpdate").put("upgradePopupFlag", 0)
        val main = AppStart.toMain()
        main.binding.viewPager.currentItem = 2
        AppStart.settle { main.supportFragmentManager.fragments.any { it is QuizFragment && it.isResumed } }
        val quiz = main.supportFragmentManager.fragments.filterIsInstance<QuizFragment>().single()
        AppStart.settle { options(quiz) == listOf("晴天", "七里香") && quiz.binding.o.text == "0/$steps" }
        assertEquals(listOf("晴天", "七里香"), options(quiz))
        assertEquals("0/$steps", quiz.binding.o.text)
        return quiz
    }

    @Test
    fun theQuizTabFromTheStartShowsTheContentServersQuiz() {
        val main = AppStart.toMain()
        AppStart.tab(main, "答题")
        val quiz = main.supportFragmentManager.fragments.filterIsInstance<QuizFragment>().single()
        AppStart.settle { options(quiz).isNotEmpty() }
        assertEquals(listOf("晴天", "七里香"), options(quiz))
    }

    private fun option(quiz: QuizFragment, index: Int): View =
        quiz.requireView().findViewById(if (index == 0) R.id.quizOption0 else R.id.quizOption1)

    /** The texts of the quiz's two options as shown. */
    private fun options(quiz: QuizFragment): List<String> = (0..1).mapNotNull { index ->
        quiz.view?.findViewById<View>(if (index == 0) R.id.quizOption0 else R.id.quizOption1)
            ?.let { item -> AppStart.views(item).filterIsInstance<TextView>().firstOrNull { it.text.isNotBlank() }?.text?.toString() }
    }

    /** An answer tapped (the options ignore a tap within 700 ms of the last one). */
    private fun answer(quiz: QuizFragment, index: Int, done: () -> Boolean) {
        Thread.sleep(300)
        AppStart.click(option(quiz, index), done)
    }

    @Test
    fun aRightAnswerMovesTheProgressOnTheServerAndOnTheTab() {
        val quiz = quiz()
        answer(quiz, 0) { quiz.binding.o.text == "1/$steps" }
        assertEquals(1, start.server.user("").quizProgress)
        assertEquals("1/$steps", quiz.binding.o.text)
        assertEquals("${steps - 1}题", quiz.binding.l.text)
    }

    @Test
    fun aWrongAnswerKeepsTheProgressAndMovesOnToTheNextQuiz() {
        val quiz = quiz()
        answer(quiz, 1) { options(quiz) == listOf("稻香", "夜曲") }
        assertEquals(listOf("稻香", "夜曲"), options(quiz))
        assertEquals(0, start.server.user("").quizProgress)
        assertEquals("0/$steps", quiz.binding.o.text)
    }

    @Test
    fun aRightAnswerOnARedPacketQuizPaysThroughARewardAd() {
        start.server.data().getJSONObject("quiz").put("redPacketEvery", 1)
        val quiz = quiz()
        answer(quiz, 0) { quiz.binding.o.text == "1/$steps" }
        assertEquals(1L, start.server.user("").adShows.values.sum())
        assertEquals(1, start.server.user("").quizProgress)
        assertEquals("1/$steps", quiz.binding.o.text)
    }

    /**
     * The double-reward button a right answer shows for a few seconds (an animation and a 6 s countdown, run at the
     * clock's pace: the phone's frames come as the clock goes on) plays a reward ad, which the server pays; the button goes.
     */
    @Test
    fun theDoubleRewardButtonAfterARightAnswerPaysThroughARewardAd() {
        val quiz = quiz()
        ShadowChoreographer.setPaused(true)
        val coins = start.server.user("").coins
        val double = quiz.requireView().findViewById<View>(R.id.clDoubleReward0)
        answer(quiz, 0) { quiz.binding.o.text == "1/$steps" && AppStart.seen(double) }
        assertTrue(AppStart.seen(double))
        AppStart.click(double) { start.server.user("").coins > coins }
        assertEquals(coins + start.server.data().getJSONObject("adLayer").getIntValue("rewardCoins"), start.server.user("").coins)
        assertEquals(1L, start.server.user("").adShows.values.sum())
        assertTrue(!AppStart.seen(double))
        // the coins result dialog; taken, the page counts its coins up to the server's
        AppStart.takeCoinsResult(quiz.requireActivity()) { quiz.binding.m.text.toString() == start.server.user("").coins.toString() }
        assertEquals(start.server.user("").coins.toString(), quiz.binding.m.text.toString())
    }

    @Test
    fun reachingTheCashLevelOpensTheServersLottery() {
        start.server.data().getJSONObject("quiz").put("stepsPerLevel", 1)
        val quiz = quiz()
        answer(quiz, 0) { lottery(quiz) != null }
        assertEquals("1/1", quiz.binding.o.text)
        assertTrue(lottery(quiz)!!.routerUrl!!.startsWith(start.server.data().getJSONObject("quiz").getString("lotteryUrl")))
    }

    /** The lottery web dialog shown over the page. */
    private fun lottery(quiz: QuizFragment): XThemeWebDialog? =
        (quiz.requireActivity().supportFragmentManager.fragments + quiz.childFragmentManager.fragments)
            .filterIsInstance<XThemeWebDialog>().firstOrNull { it.isAdded }
}
