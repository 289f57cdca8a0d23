package com.zalrotia.hlvideo.ui.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RewardJobsTest {

    @get:Rule
    val start = AppStart()

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun theNewUserRedPacketsAdIsPaidAndLeadsToItsSecondStep() {
        val main = AppStart.toMain()
        val coins = start.server.user("").coins
        "/app/RewardNewUserRedDialog".navigation()
        AppStart.settle { fragments(main.supportFragmentManager).filterIsInstance<RewardNewUserRedDialog>().any { it.binding.moneyTv.text == "100" } }
        val dialog = fragments(main.supportFragmentManager).filterIsInstance<RewardNewUserRedDialog>().single()
        assertEquals("新人专享红包", dialog.binding.titleTv.text.toString())
        AppStart.click(dialog.binding.animGetNow) { dialog.dialogType == RewardNewUserRedDialog.STEP_TWO_DIALOG }
        assertEquals(coins + 100, start.server.user("").coins)
        AppStart.settle { dialog.binding.tvCrtYuan.text.toString() == "90" }
        assertEquals("必得5元", dialog.binding.continueTv.text.toString())
        assertTrue(AppStart.seen(dialog.binding.nextStepLayout))
    }

    @Test
    fun theHomesEntryRedPacketsAdDoublesTheBonusAndTheServersResultDialogShowsIt() {
        val main = AppStart.toMain()
        val cents = start.server.user("").cashCents
        main.binding.viewPager.currentItem = 0
        AppStart.settle()
        // the result dialog goes by itself when its animation ends: caught as it shows
        var result: RewardRedResultDialog? = null
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f is RewardRedResultDialog) result = f
            }
        }, false)
        AppStart.putOffUpdate(main)
        // the ad's own coins result may come first in the queue: the person takes it
        AppStart.settle { result != null || AppStart.coinsResult(main) != null }
        if (result == null) AppStart.takeCoinsResult(main) { result != null }
        assertEquals(cents + 1998, start.server.user("").cashCents)
        assertEquals("19.98", result!!.binding.amountText.text.toString())
        assertTrue(fragments(main.supportFragmentManager).none { it is NewcomerRedPackDialog && it.isResumed })
    }
}
