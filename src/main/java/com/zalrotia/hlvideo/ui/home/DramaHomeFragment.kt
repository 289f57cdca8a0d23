/*
 * Drives the drama home screen: it builds a tab strip and a ViewPager2 of DramaHomeListFragment
 * pages from the view model's category list. It also keeps the balance labels, the
 * recently-watched card, popup dialogs and the header background in step with LiveData and
 * event-bus messages. initView starts the view-model requests, and initViewObservable wires the
 * observers that consume them. Each tab-list emission rebuilds fragmentList and mTabTitleList
 * together, so index i in both refers to the same category. onResume requests popup dialogs once
 * per instance, plays pending coin/cash animations and reloads withdrawal guide info.
 */
package com.zalrotia.hlvideo.ui.home

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.common.base.BasePagerAdapter
import com.zalrotia.common.databinding.HaoluDramaHomeFragmentBinding
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.coinFormat
import com.zalrotia.common.ext.ellipsizeCut
import com.zalrotia.common.ext.getBoolean
import com.zalrotia.common.ext.getString
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.request
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.manager.UserManager
import com.zalrotia.common.network.Request
import com.zalrotia.common.ui.main.tab.TabFragment
import com.zalrotia.common.util.AdIgnoreUtils
import com.zalrotia.common.util.DynamicDataListUtils
import com.zalrotia.common.util.TimeUtil
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.DramaListScrollBean
import com.cyvozo.base.XThemeBaseFragment
import com.cyvozo.component.view.SlidingTabLayout
import com.cyvozo.dialog.web.XThemeWebDialog
import com.cyvozo.ext.isWebDialog
import com.cyvozo.ext.launchCatch
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.loadImageRound
import com.xy.xframework.extensions.setSingleClick

class DramaHomeFragment : TabFragment<HaoluDramaHomeFragmentBinding, DramaHomeViewModel>() {
    init { baseSwitchForceUpdateConfig = true }
    override var baseSwitchShowOpDialog = true
    override var baseSwitchShowFloatView = true
    /**
     * Kept in a field so the previous callback can be unregistered before a new one is registered
     * on each tab-list emission, and again in onDestroy; without that, every emission would add
     * one more callback.
     */
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Starts at 1 and is raised to max(5, category count) when a non-empty tab list arrives, e.g.
     * 3 categories give 5 and 8 give 8. It reaches the pager only on a TRAFFIC_NORMAL event or a
     * tab jump in goToTab.
     */
    internal var offPageLimitSize = 1 // 保留主页面即可，其他首页按需切换
    /**
     * Parallel to fragmentList: the observer clears and refills both in the same loop, so
     * positions match.
     */
    internal val mTabTitleList: MutableList<SlidingTabLayout.SlidingTabBean> = mutableListOf()
    /**
     * Cleared on the first onResume, so getFunDiaLogList is requested only once per fragment
     * instance.
     */
    var getFunDiaLog = true //自动弹窗

    /**
     * DramaListScroll events are acted on only when their fragmentName equals this value.
     */
    internal var mCurrentFragName: String? = null
    override fun getLayoutId(): Int = R.layout.haolu_drama_home_fragment

    override fun getPageCode(): String = "dramaHomePage"

    override fun getPageName(): String = "首页"

    internal val fragmentList: MutableList<Fragment> = mutableListOf()
    /**
     * Returns null when the pager position is past the end of fragmentList, e.g. before any tab
     * data arrives (position 0, empty list), or when the page is not an XThemeBaseFragment.
     */
    override val currentFragment: XThemeBaseFragment<*, *>?
        get() = if (binding.u.currentItem < fragmentList.size) {
            fragmentList[binding.u.currentItem] as? XThemeBaseFragment<*, *>
        } else {
            null
        }

    /**
     * Guard for goToTab so the sticky tab-switch observer is registered once, although tabListData
     * can emit many times.
     */
    var isInit = true

    internal var firstSetBottomView = true

    override fun initListener() {
        super.initListener()
        //取现明细
        val withdrawPageCode = XThemeAgreementManager.getAgreement("withdrawal_detail_page")
        binding.d.setSingleClick(onclick = DramaHomeFragmentInitListenerClosure(withdrawPageCode))

        binding.c.setSingleClick(onclick = DramaHomeFragmentInitListenerClosure2(withdrawPageCode))

        //观看记录
        binding.a.setSingleClick(1500, DramaHomeFragmentInitListenerClosure3(this))
    }

    override fun initView() {
        viewModel.getHomeTabCategoryList()
        viewModel.getRecentlyBrowserDrama()
        // Sends "1" only when today's app start count is exactly 1, otherwise "0".
        viewModel.getNewUserDialogData(if (DataStoreManager.appTodayStartTimes == 1) "1" else "0")
        setHomeTopBg()
        // Same switch check as onChildResume, which re-evaluates it each time a child resumes.
        binding.o.visibility =
            if (DataStoreManager.functionSwitchBean.coin_module_examine_switch == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        AdIgnoreUtils.checkUserAdFree(appEnterFlag = 1)
    }

    override fun initViewObservable() {
        super.initViewObservable()

        //浮窗
        AdIgnoreUtils.observeFloatView(
            this,
            binding.f,
            binding.e,
            binding.g
        )

        // Beans are handled in list order: sign beans are skipped unless sign_dialog_show_switch
        // is 1, web content becomes an XThemeWebDialog, and any other content is passed to
        // navigation().
        viewModel.funDialogList.observe(this) { list ->
            list?.let {
                if (it.isNotEmpty()) {
                    for (bean in it) {
                        val content = bean.content
                        if (bean.code == "sign") { // 签到弹窗控制
                            if (DataStoreManager.functionSwitchBean.sign_dialog_show_switch != 1) {
                                continue
                            }
                        }
                        if (content.isWebDialog()) {
                            val dialog = XThemeWebDialog(content)
                            // The id joins the bean code and page code, e.g. code "sign" and page
                            // code "p1" give "sign:p1".
                            dialog.dialogUniqueId = bean.code + ":" + dialog.pageCode
                            dialog.showCurrentPageCode = dialog.pageCode
                            if (bean.code == "sign") {
                                // Sign dialogs are queued through DynamicDataListUtils; all other
                                // web dialogs go through addPriorityDialog with priority
                                // Integer.MAX_VALUE - 4000.
                                DynamicDataListUtils.addLikeSignDialog(
                                    requireActivity() as AppCompatActivity,
                                    this,
                                    dialog
                                )
                            } else {
                                addPriorityDialog(dialog, Integer.MAX_VALUE - 4000)
                            }
                        } else {
                            content?.navigation()
                        }
                    }
                }
            }
        }

        viewModel.tabListData.observe(this) { tabData ->
            fragmentList.clear()
            mTabTitleList.clear()

            tabData.categoryList?.forEach {
                mTabTitleList.add(it.toSlidingTabBean())
                val fragment = DramaHomeListFragment()
                fragment.arguments = Bundle().apply {
                    putString("dramaListType", it.styleCode)
                    // In request mode "10" the page gets thirdKeywords and the category's source
                    // code; otherwise it gets the id and the fixed source "API". The string
                    // template turns a null value into the text "null".
                    if (DataStoreManager.getGlobalConfig().video_data_request_mode == "10") {
                        putString("dramaCategory", "${it.thirdKeywords}")
                        putString("dramaListSourceFrom", it.videoSourceCode)
                    } else {
                        putString("dramaCategory", "${it.id}")
                        putString("dramaListSourceFrom", "API")
                    }
                    putString("dramaListShowAd", it.drawAdFlag)
                    putString("trackSortName", it.title)
                }
                fragmentList.add(fragment)
            }

            val tabAdapter = BasePagerAdapter(this, fragmentList)

            tabData.categoryList?.let { list ->
                if (list.size > 0)
                    offPageLimitSize = 5.coerceAtLeast(list.size)
            }
            binding.u.adapter = tabAdapter
            binding.t.setViewPager2(binding.u, mTabTitleList)
            binding.t.setOnTabSelectListener(DramaHomeFragmentInitViewObservableClosure2x3(this@DramaHomeFragment))

            onPageChangeCallback?.run {
                binding.u.unregisterOnPageChangeCallback(this)
            }

            onPageChangeCallback = DramaHomeFragmentInitViewObservableClosure2x5(this@DramaHomeFragment)

            onPageChangeCallback?.let { binding.u.registerOnPageChangeCallback(it) }
            // Called after the new adapter is set, so the index check in goToTab compares against
            // the new page count.
            goToTab()
        }

        LiveEventBusKey.TRAFFIC_NORMAL.getBoolean().observe(this) {
            if (binding.u.offscreenPageLimit != offPageLimitSize) {
                binding.u.offscreenPageLimit = offPageLimitSize
            }
        }

        // Selects, without smooth scrolling, every tab whose id equals the posted string; if
        // several match, the last one wins, and if none match nothing changes.
        LiveEventBusKey.SCROLL_TO_DRAMA_LIST_TAB.getString().observe(this) {
            mTabTitleList.forEachIndexed { index, slidingTabBean ->
                if (slidingTabBean.id == it) {
                    binding.u.setCurrentItem(index, false)
                    binding.u.adapter?.notifyDataSetChanged()
                    binding.t.currentTab = index
                }
            }
        }

        UserManager.userInfoLiveData.observe(this) { returnBean ->
            //可用余额
            binding.A.text = returnBean.cashTotal?.let { it.coinFormat() } ?: "0"//余额
            binding.v.text = returnBean.coinTotal?.let { it.coinFormat() } ?: "0"//金币余额
        }
        viewModel.mRecentlyBrowserData.observe(this) {
            // A null recently-watched record hides the whole card.
            if (it == null) {
                binding.a.visibility = View.GONE //隐藏
            } else {
                binding.a.visibility = View.VISIBLE //显示

                binding.i.loadImageRound(it.videoImg, 4.dpToPx())
                // The title is cut to 8 via ellipsizeCut, and a missing episode number shows as 1.
                binding.x.text = it.videoTitle?.let { title -> title.ellipsizeCut(8) }
                binding.w.text = "上次观看至第${it.videoCurrentEpisode ?: 1}集"
                //新人短剧赚多少钱
                if ((it.videoBonus?.toDoubleOrNull() ?: 0.0) > 0.0 && DataStoreManager.functionSwitchBean.money_label_show_switch == 1) {
                    binding.n.visibility = View.VISIBLE //显示文本
                    binding.y.visibility = View.GONE //隐藏角标
                    binding.z.text = "最多赚${it.videoBonus.format2F()}元"

                } else {
                    binding.n.visibility = View.GONE //隐藏文本
                    binding.y.visibility = View.VISIBLE //显示角标
                    binding.y.text = it.videoType
                }

                //倒计时
                val countDownMills = it.countDown?.toLongOrNull() ?: 0L
                // A null or non-numeric countDown becomes 0 and starts no timer. Each emission
                // with a value above 1 starts another TimeUtil.countDown in lifecycleScope, which
                // ends with the fragment's lifecycle.
                if (countDownMills > 1) {
                    TimeUtil.countDown(
                        countDownMills,
                        onFinish = DramaHomeFragmentInitViewObservableClosure6x1x1(this@DramaHomeFragment),
                        scope = lifecycleScope
                    )
                }
            }
        }
        // The payload is cast to Boolean: true fades the recently-watched card to alpha 0 over 500
        // ms, and false runs the restore block in launchCatch.
        LiveEventBus.get<Any>("DramaHomeScroll").observe(this) {
            if (it as Boolean) {
                binding.a.animate().alpha(0f).setDuration(500) // 动画持续时间：500毫秒
                    .start()
            } else {
                lifecycleScope.launchCatch(block = DramaHomeFragmentInitViewObservableClosure7x1(this@DramaHomeFragment))
            }
        }

        LiveEventBus.get<Any>("DramaListScroll")
            .observe(this) {
                it as DramaListScrollBean
                if (it.fragmentName == mCurrentFragName) {
                    // A null scroll count counts as 0. Below 100 the header image shows and the
                    // pager stays transparent, e.g. 40; at 100 or more, e.g. 150, the pager turns
                    // white and the header turns INVISIBLE, which keeps its layout space.
                    if ((it.scrollDyCount ?: 0) < 100) {
                        binding.k.visibility = View.VISIBLE
                        binding.u.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                    } else {
                        binding.u.setBackgroundColor(android.graphics.Color.WHITE)
                        binding.k.visibility = View.INVISIBLE
                    }
                }
            }

        // launchWhenResumed holds the new-user dialog until the fragment is at least resumed.
        viewModel.mNewUserDialogData.observe(this) { item ->
            lifecycleScope.launchWhenResumed(DramaHomeFragmentInitViewObservableClosure9x1(item, this@DramaHomeFragment))
        }
    }

    override fun onChildResume() {
        super.onChildResume()
        binding.o.visibility =
            if (DataStoreManager.functionSwitchBean.coin_module_examine_switch == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * launchWhenCreated runs the background setup only once the lifecycle is at least CREATED.
     */
    internal fun setHomeTopBg() {
        //首页背景
        lifecycleScope.launchWhenCreated(DramaHomeFragmentSetHomeTopBgClosure(this))
    }

    internal fun setBottomFloatViewShowOrHide(businessCode: String?) {
        lifecycleScope.launchCatch(block = DramaHomeFragmentSetBottomFloatViewShowOrHideClosure(this, businessCode))
    }

    /**
     * Pulses the parent of B to 1.1 scale; the closure receives the view and block to run when the
     * animator reports back. The parent must be a View for the cast to succeed.
     */
    private fun coinScaleAnim(block: () -> Unit) {
        val view = binding.B.parent as View
        view.scaleView(1.1f, DramaHomeFragmentCoinScaleAnimClosure(this, view, block))
    }

    /**
     * Same as coinScaleAnim, but for the parent of C.
     */
    private fun rmbScaleAnim(block: () -> Unit) {
        val view = binding.C.parent as View
        view.scaleView(1.1f, DramaHomeFragmentRmbScaleAnimClosure(this, view, block))
    }

    @JvmName("scaleViewOf")
    internal fun scaleView(view: View, v: Float, block: (animation: Animator) -> Unit) = view.scaleView(v, block)

    internal fun View.scaleView(v: Float, block: (animation: Animator) -> Unit) {
        // Scales both axes to v over 180 ms; the listener is set on the view's property animator
        // before start, so block is called from its callbacks.
        val animator = animate().scaleY(v).scaleX(v).setDuration(180)
        animator.setListener(DramaHomeFragmentScaleViewInlinedAddListenerDefaultClosure(block))
        animator.start()
    }

    override fun onResume() {
        // Checked before super.onResume so the popup-dialog request goes out on the first resume
        // only.
        if (getFunDiaLog) {
            getFunDiaLog = false
            viewModel.getFunDiaLogList(pageCode)
        }
        super.onResume()
        LiveEventBusKey.CLOSE_PAUSED_RAMA_PLAY_DIALOG.getBoolean().post(true)
        lifecycleScope.launchWhenResumed(DramaHomeFragmentOnResumeClosure(this))
        // The consumed flag makes each bean run once, even if the same bean is delivered on a
        // later resume.
        DynamicDataListUtils.onResume(this) { bean ->
            if (!bean.consumed) {
                bean.consumed = true
                debugLog("bean.flushType=${bean.flushType} ${this@DramaHomeFragment.javaClass.simpleName}", "@dynamicDataList")
                when (bean.flushType) {
                    "coinsAddAnim" -> {
                        when (bean.dynamicCode) {
                            // Codes 1, 4 and 8 animate the coin balance, 2, 5 and 7 the cash
                            // balance, and 3 and 6 both; any other code only dismisses the bean's
                            // virtual dialog.
                            1, 4, 8 -> {
                                coinScaleAnim(DramaHomeFragmentOnResumeClosure2x1(bean, this@DramaHomeFragment))
                            }
                            2, 5, 7 -> {
                                rmbScaleAnim(DramaHomeFragmentOnResumeClosure2x2(bean, this@DramaHomeFragment))
                            }
                            3, 6 -> {
                                rmbScaleAnim(DramaHomeFragmentOnResumeClosure2x3(bean, this@DramaHomeFragment))
                                coinScaleAnim(DramaHomeFragmentOnResumeClosure2x4(bean, this@DramaHomeFragment))
                            }
                            else -> {
                                debugLog("flushType=${bean.flushType}(${bean.dynamicCode})忽略", "@@")
                                bean.virtualDialog?.dismissDialog()
                            }
                        }
                    }
                    "updateUserInfo" -> {
                        refreshFloatWindow()
                    }
                    else -> {
                        bean.virtualDialog?.dismissDialog()
                    }
                }
            }
        }
        // Runs on every resume, so the withdrawal guide is re-fetched each time the home screen
        // returns.
        getWithdrawalGuideInfo()
    }

    private fun getWithdrawalGuideInfo() {
        Request.getWithdrawalGuideInfo().request(viewModel, successForData = DramaHomeFragmentGetWithdrawalGuideInfoClosure(this))
    }

    override fun onPause() {
        super.onPause()
        (currentFragment as? DramaHomeListFragment)?.onPause()
        DynamicDataListUtils.onPause(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the last registered page callback from the pager.
        onPageChangeCallback?.run {
            binding.u.unregisterOnPageChangeCallback(this)
        }
    }

    @Synchronized
    private fun goToTab() {
        if (!isInit) {
            return
        }
        isInit = false
        // observeSticky also delivers a value posted before registration. The format is
        // "home@<index>": "home@2" selects page 2 only if the adapter has more than 2 pages. Other
        // prefixes and strings that do not split into exactly two parts (e.g. "home@2@x") are
        // ignored, and a non-numeric index throws inside the try and is only printed.
        LiveEventBus.get("secondTabChange", String::class.java)
            .observeSticky(this) {
                if (it.contains("@")) {
                    try {
                        val turnTabMap = it.split("@")
                        if (turnTabMap.size == 2) {
                            if (turnTabMap[0] == "home") {
                                val tabPosition = turnTabMap[1]
                                if (tabPosition.isNotEmpty()) {
                                    if (tabPosition.toInt() < (binding.u.adapter?.itemCount
                                            ?: 0)
                                    ) {
                                        binding.u.setCurrentItem(tabPosition.toInt(), false)
                                        binding.t.setCurrentTab(tabPosition.toInt(), false)
                                        binding.t.scrollToCurrentTab()
                                        // A jump also applies the computed offscreen limit, as the
                                        // TRAFFIC_NORMAL observer does.
                                        if (binding.u.offscreenPageLimit != offPageLimitSize) {
                                            binding.u.offscreenPageLimit = offPageLimitSize
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
    }
}
