/*
 * Shows a refreshable list of VIP drama packs and the user's coin and withdrawable balances, and
 * pulses those balances when a pending data event arrives. Setup makes the refresh layout, the
 * adapter and the detail entries, and an observer of the view model's pack list fills the adapter
 * and adds a footer. Each resume after the first runs extra work, drains events from
 * DynamicDataListUtils, and requests withdrawal-guide info. Both balance animations share the same
 * scaleView chain and run a callback only after the last step ends.
 */
package com.zalrotia.hlvideo.ui.vip

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.zalrotia.common.base.BinderAdapter
import com.zalrotia.common.databinding.HaoluVipDramaFragmentBinding
import com.zalrotia.common.ext.coinFormat
import com.zalrotia.common.ext.request
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.manager.UserManager
import com.zalrotia.common.network.Request
import com.zalrotia.common.ui.main.tab.TabFragment
import com.zalrotia.common.util.DynamicDataListUtils
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.UserVideoPremiumPackList
import com.zalrotia.hlvideo.ui.vip.adapter.SuperVipDramaBinder
import com.cyvozo.base.DefaultBannerBinder
import com.cyvozo.bean.XThemeBannerModuleBean
import com.cyvozo.ext.launchCatch
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class SuperVipDramaFragment: TabFragment<HaoluVipDramaFragmentBinding, SuperVipDramaViewModel>() {

    /**
     * Null until initView builds it, so the observer and resume code reach it through safe calls.
     */
    private var mVipDramaBinder: BinderAdapter? = null
    /**
     * Lets onResume skip the closure it runs on every later resume, since the first resume follows
     * initial setup.
     */
    private var isFirstLoad = true

    init { baseSwitchForceUpdateConfig = true }
    override var baseSwitchShowOpDialog = true
    override var baseSwitchShowFloatView = true

    override fun getLayoutId(): Int = R.layout.haolu_vip_drama_fragment

    override fun getPageCode(): String = "dramaVipPage"

    override fun getPageName(): String = "VIP尊享短剧"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initListener() {
        super.initListener()

        // Reloads the list and starts a 2 s fallback that ends the spinner if no data arrives; the
        // pack-list observer ends it sooner on success. Cancelling the previous job keeps an older
        // timer from ending a newer refresh too early.
        binding.refreshLayout.setOnRefreshListener {
            requestDramaListData()
            refreshJob?.cancel()
            refreshJob = lifecycleScope.launchCatch {
                delay(2000)
                binding.refreshLayout.finishRefresh()
            }
        }

        //浮动布局联动
        scrollFloatView(binding.recyclerView)

        // Read once here, so both detail entries below get the same value even if the agreement
        // changes later.
        val pageCode = XThemeAgreementManager.getAgreement("withdrawal_detail_page")

        //点击跳转明细页
        binding.vipIncomeDetailViewCoin.setSingleClick(onclick = SuperVipDramaFragmentInitListenerClosure2(pageCode))

        binding.vipIncomeDetailViewWithdraw.setSingleClick(onclick = SuperVipDramaFragmentInitListenerClosure3(pageCode))
    }

    /**
     * Cleared when an unlockEpisodes event reloads the list.
     */
    internal var disableFresh = false
    var refreshJob: Job? = null

    override fun initView() {
        super.initView()

        // Pull-to-refresh only: the list comes whole from getUserPackList, so load-more stays off.
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)

        //根据开关隐藏提现入口
        binding.llWithdrawal.visibility = if (DataStoreManager.functionSwitchBean.coin_module_examine_switch == 1) View.VISIBLE else View.GONE

        // Asks for data before the adapter exists; the result only reaches the adapter through the
        // mPackList observer.
        viewModel.getUserPackList()

        // Routes banner beans and pack beans to their own binders, so one list can mix both kinds.
        mVipDramaBinder = BinderAdapter().apply {
            addItemBinder(XThemeBannerModuleBean::class.java, DefaultBannerBinder(this@SuperVipDramaFragment))
            addItemBinder(UserVideoPremiumPackList::class.java, SuperVipDramaBinder(this@SuperVipDramaFragment, SuperVipDramaFragmentInitViewClosure1x1(this, this@SuperVipDramaFragment)))
        }

        binding.recyclerView.setAdapter(mVipDramaBinder)

    }

    private fun requestDramaListData() {
        viewModel.getUserPackList()
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.mPackList.observe(this) {
            // 数据加载完成，结束刷新动画
            binding.refreshLayout.finishRefresh()
            mVipDramaBinder?.setList(it)

            //添加footer
            try {
                // Cleared first because this observer runs on every emission; without it each
                // refresh would stack another footer.
                mVipDramaBinder?.removeAllFooterView()
                // A footer only when there are at least 3 rows, e.g. 2 packs give none and 3 give
                // one. Errors are only printed, and the list set above stays shown.
                if ((mVipDramaBinder?.data?.size ?: 0) >= 3){
                    mVipDramaBinder?.apply {
                        addFooterView(layoutInflater.inflate(R.layout.xtheme_footer_view, null, false).apply {
                            if (this is ViewGroup) {
                                getChildAt(0).setPadding(0, 16.dpToPx(), 0, 20.dpToPx())
                            }
                        })
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        UserManager.userInfoLiveData.observe(this) {
            //用户信息
            //可提现余额
            binding.vipWithdrawAmount.text = it.cashTotal?.coinFormat() ?: "0"
            //所有金币
            binding.vipCoinAmount.text = it.coinTotal?.coinFormat() ?: "0"
        }
    }

    override fun onChildResume() {
        super.onChildResume()

        //根据开关隐藏提现入口
        binding.llWithdrawal.visibility = if (DataStoreManager.functionSwitchBean.coin_module_examine_switch == 1) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        super.onPause()
        DynamicDataListUtils.onPause(this)
    }

    override fun onResume() {
        super.onResume()

        if (isFirstLoad) {
            isFirstLoad = false
        } else {
            lifecycleScope.launchWhenResumed(SuperVipDramaFragmentOnResumeClosure(this))
        }

        binding.recyclerView.apply {
            // After 1 s, scrolls the list by -1 px on both axes.
            postDelayed({
                smoothScrollBy(-1, -1)
            }, 1000)
        }

        lifecycleScope.launchWhenResumed(SuperVipDramaFragmentOnResumeClosure3(this))

        DynamicDataListUtils.onResume(this) {
            // Marking the bean consumed first keeps a later resume from handling the same event
            // twice.
            if (!it.consumed) {
                it.consumed = true
                debugLog("bean.flushType=${it.flushType} ${this@SuperVipDramaFragment.javaClass.simpleName}", "@dynamicDataList")
                when (it.flushType) {
                    "coinsAddAnim" -> {
                        when (it.dynamicCode) {
                            // The dynamic code picks which balance pulses: 1, 4 or 8 the coin
                            // total, 2, 5 or 7 the withdrawable one, 3 or 6 both; any other code
                            // only dismisses the dialog.
                            1,
                            4,
                            8,
                            -> {
                                coinScaleAnim(SuperVipDramaFragmentOnResumeClosure4x1(it, this))
                            }
                            2,
                            5,
                            7,
                            -> {
                                rmbScaleAnim(SuperVipDramaFragmentOnResumeClosure4x2(it, this))
                            }
                            3,
                            6,
                            -> {
                                rmbScaleAnim(SuperVipDramaFragmentOnResumeClosure4x3(it, this))
                                coinScaleAnim(SuperVipDramaFragmentOnResumeClosure4x4(it, this))
                            }
                            else -> {
                                debugLog("flushType=${it.flushType}(${it.dynamicCode})忽略", "@dynamicDataList")
                                it.virtualDialog?.dismissDialog()
                            }
                        }
                    }
                    "unlockEpisodes" -> {
                        // Clears disableFresh before reloading the pack list, then dismisses the
                        // event's dialog.
                        disableFresh = false
                        viewModel.getUserPackList()
                        it.virtualDialog?.dismissDialog()
                    }
                    "updateUserInfo" -> {
                        // Unlike the other branches, this one leaves the event's dialog open.
                        refreshFloatWindow()
                    }
                    else -> {
                        it.virtualDialog?.dismissDialog()
                    }

                }
            }
        }

        Request.getWithdrawalGuideInfo().request(viewModel, successForData = SuperVipDramaFragmentOnResumeClosure5(this))
    }

    /**
     * 数值变化动效
     */
    private fun coinScaleAnim(block: () -> Unit) {
        // Scales the title's parent so the label and amount pulse together: up to 1.1, back to 1,
        // then again, four 180 ms steps, about 720 ms, before block runs.
        val vipAmountContainer = binding.vipCoinTitle.parent as View

        vipAmountContainer.scaleView(1.1F) {
            vipAmountContainer.scaleView(1F) {
                vipAmountContainer.scaleView(1.1F) {
                    vipAmountContainer.scaleView(1F) {
                        block.invoke()
                    }
                }
            }
        }
    }

    /**
     * 数值变化动效
     */
    private fun rmbScaleAnim(block: () -> Unit) {
        val vipAmountContainer = binding.vipWithdrawTitle.parent as View

        // Starts at 1.1; the rest of the chain and the call to block sit in the closure.
        vipAmountContainer.scaleView(1.1F, SuperVipDramaFragmentRmbScaleAnimClosure(this, vipAmountContainer, block))
    }

    /**
     * The member and the View extension below have the same JVM signature (View, float,
     * Function1), so this one needs another JVM name to compile.
     */
    @JvmName("scaleViewOf")
    internal fun scaleView(view: View, scale: Float, block: (Animator) -> Unit) = view.scaleView(scale, block)

    /**
     * Scales both axes to scale over 180 ms; setListener replaces any listener left on this view's
     * animator by an earlier step, so only the newest block is told when the animation ends.
     */
    internal fun View.scaleView(scale: Float, block: (Animator) -> Unit) {
        animate().apply {
            scaleY(scale)
            scaleX(scale)
            duration = 180L
            setListener(SuperVipDramaFragmentScaleViewInlinedAddListenerDefaultClosure(block))
        }.start()
    }

}
