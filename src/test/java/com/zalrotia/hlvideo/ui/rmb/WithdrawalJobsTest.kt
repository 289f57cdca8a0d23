package com.zalrotia.hlvideo.ui.rmb

import com.alibaba.fastjson.JSONObject
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.WeChatPhone
import com.zalrotia.common.manager.UserManager
import com.zalrotia.common.ext.navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class WithdrawalJobsTest {

    @get:Rule
    val start = AppStart()

    /** Opens the withdrawal page by the app's route (the user holding [coins] and [cashCents] when given) and waits for the server's levels. */
    private fun toWithdrawal(coins: Int? = null, cashCents: Long? = null): WithdrawalActivity {
        AppStart.toMain()
        coins?.let { start.server.user("").coins = it }
        cashCents?.let { start.server.user("").cashCents = it }
        "/app/WithdrawalActivity".navigation()
        AppStart.settle { (ActivityManager.getCurrentActivity() as? WithdrawalActivity)?.binding?.e?.adapter?.itemCount ?: 0 > 0 }
        return ActivityManager.getCurrentActivity() as WithdrawalActivity
    }

    /** With 5000 coins, the withdrawal page's first level chosen: the server's check passes. */
    private fun firstLevelChosen(): WithdrawalActivity {
        val page = toWithdrawal(5000)
        AppStart.click(AppStart.row(page.binding.e, 0)) { page.viewModel.mWithdrawalCoinCheckBean.value != null }
        assertEquals(true, page.viewModel.mWithdrawalCoinCheckBean.value!!.checkPassSuccess)
        return page
    }

    private fun names(activity: WithdrawalActivity, list: androidx.recyclerview.widget.RecyclerView) =
        (list.adapter as com.zalrotia.hlvideo.ui.rmb.adapter.WithdrawalLevelAdapter).data.map { it.name }

    @Test
    fun theLevelsComeFromTheServer() {
        val page = toWithdrawal()
        assertEquals(listOf("0.3元", "1元"), names(page, page.binding.e))
        assertEquals(listOf("5元", "20元"), names(page, page.binding.f))
    }

    @Test
    fun applyingWithoutAWechatAccountTriesTheBindingAndSendsNoApply() {
        val page = firstLevelChosen()
        AppStart.click(page.binding.k)
        AppStart.settle { ShadowToast.getTextOfLatestToast() == "绑定失败，请稍后再试~" }
        assertEquals("绑定失败，请稍后再试~", ShadowToast.getTextOfLatestToast())
        assertTrue(start.server.user("").withdrawals.isEmpty())
        assertEquals(5000, start.server.user("").coins)
    }

    @Test
    fun theRecordListShowsTheUsersWithdrawals() {
        val page = toWithdrawal()
        start.server.user("").withdrawals.add(JSONObject().fluentPut("configId", "c30").fluentPut("remark", "金币提现-微信")
            .fluentPut("withdrawalAmount", "0.30").fluentPut("withdrawalStatus", "10").fluentPut("withdrawalTime", "2026-12-10 10:00:00"))
        AppStart.click(page.binding.q) { ActivityManager.getCurrentActivity() is WithdrawalRecordActivity }
        val records = ActivityManager.getCurrentActivity() as WithdrawalRecordActivity
        AppStart.settle { records.binding.rvWithdrawal.adapter?.itemCount ?: 0 > 0 }
        assertEquals("0.3", records.binding.tvDinText.text.toString())
        assertEquals(1, records.binding.rvWithdrawal.adapter!!.itemCount)
    }

    @Test
    fun applyingWithWechatBindsTheAccountAndWithdraws() {
        WeChatPhone.install()
        val page = firstLevelChosen()
        Thread.sleep(450)
        page.binding.k.performClick()
        val request = WeChatPhone.sentAuth()!!
        assertEquals("auth", request.transaction)
        WeChatPhone.answer(request, "wx-withdraw-code-1")
        val user = start.server.user("")
        AppStart.settle { user.withdrawals.isNotEmpty() && page.binding.i.text.toString() == "2000" && page.binding.j.text.toString() == "0.2" }
        assertEquals("c30", user.withdrawals.single().getString("configId"))
        assertEquals("金币提现-微信", user.withdrawals.single().getString("remark"))
        assertEquals(2000, user.coins)
        val bound = start.server.payBindings("").getJSONObject("wechat")
        assertEquals("8", bound.getString("bindSource"))
        assertEquals("2000", page.binding.i.text.toString())
        assertEquals("0.2", page.binding.j.text.toString())
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        assertEquals("已提现", (page.binding.e.adapter as com.zalrotia.hlvideo.ui.rmb.adapter.WithdrawalLevelAdapter).data[0].cornerMark)
        AppStart.settle { UserManager.userInfo.wechatOpenId != null }
        assertEquals(bound.getString("id"), UserManager.userInfo.wechatOpenId)
    }

    @Test
    fun cashIsWithdrawnThroughAlipayAndTheRecordListsIt() {
        val page = toWithdrawal(cashCents = 2028) // the new-user red packet taken with its ad (看视频领取)
        AppStart.click(AppStart.row(page.binding.f, 0)) { page.viewModel.mWithdrawalRedCheckBean.value?.checkPassSuccess == true }
        val user = start.server.user("")
        AppStart.click(page.binding.o) { user.withdrawals.isNotEmpty() }
        assertEquals("红包提现-支付宝", user.withdrawals.single().getString("remark"))
        assertEquals(1528L, user.cashCents)
        AppStart.click(page.binding.q) { ActivityManager.getCurrentActivity() is WithdrawalRecordActivity }
        val records = ActivityManager.getCurrentActivity() as WithdrawalRecordActivity
        AppStart.settle { records.binding.rvWithdrawal.adapter?.itemCount ?: 0 > 0 }
        assertEquals("5", records.binding.tvDinText.text.toString())
        assertEquals(1, records.binding.rvWithdrawal.adapter!!.itemCount)
    }
}
