package com.zalrotia.hlvideo.ui.rmb

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.bean.AMSecondLevel
import com.zalrotia.common.databinding.ActivityWithdrawalBinding
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.manager.UserManager
import com.zalrotia.common.util.DynamicDataListUtils
import com.zalrotia.common.util.InsertAdShowUtils
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.ui.dialog.WithdrawalTipsDialog
import com.zalrotia.hlvideo.ui.rmb.adapter.WithdrawalLevelAdapter
import com.zalrotia.xadv4.bean.AdSceneConfigByReward
import com.zalrotia.xadv4.cache.CacheStatus
import com.zalrotia.xadv4.cache.XAdCacheManager
import com.zalrotia.xadv4.manage.XAdManager
import com.zalrotia.xadv4.utils.AdUtil
import com.cyvozo.base.setHtmlText
import com.cyvozo.ext.launchCatch
import com.cyvozo.ext.launchMainCatch
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.screenHeight
import com.xy.xframework.extensions.setSingleClick
import f.k.a.o
import f.s.a.d.c_2
import kotlin.math.abs
import kotlinx.coroutines.delay

/**
 * 提现 logic
 */
@Route(path = "/app/WithdrawalActivity")
class WithdrawalActivity :
    MBBaseActivity<ActivityWithdrawalBinding, WithdrawalViewModel>() {

    @JvmField
    @Autowired
    var withdrawalType: String? = "coin"

    private var mRedLevelAdapter: WithdrawalLevelAdapter? = null
    private var mCoinLevelAdapter: WithdrawalLevelAdapter? = null

    private var showAmountAnimation: Boolean = false

    private var mRedFinishTips: String? = null
    private var mCoinFinishTips: String? = null

    // 选中档位的配置 id；"finishWithdrawal" 表示该档位已提现
    internal var mRedConfigMoneyId: String? = null
    internal var mCoinConfigMoneyId: String? = null
    internal var mRedPackId: String? = null
    internal var mCoinPackId: String? = null

    internal var coinDialog : WithdrawalTipsDialog? = null

    internal var redDialog : WithdrawalTipsDialog? = null
    // 红包/金币提现的支付方式：1 微信，2 支付宝
    internal var mRedWithdrawalType: String? = "1"
    internal var mCoinWithdrawalType: String? = "1"
    var checkAuthWaiting: Boolean = false

    override fun initView() {
        super.initView()
        showLoading()
        showAmountAnimation = false

        DataStoreManager.withdrawalRedLevel = ""
        DataStoreManager.withdrawalCoinLevel = ""

        viewModel.getUserWithdrawalInfo()

        mRedLevelAdapter = WithdrawalLevelAdapter("Red", this) {
            if (it.hadWithdrawalFlag == "1" || (it.hadWithdrawalFlag == "2" && it.cornerMark?.contains("明日再来")==true)) {
                mRedFinishTips = it.cornerMark ?: "已提现"
                o.i(mRedFinishTips)
                mRedConfigMoneyId = "finishWithdrawal"
                binding.h.a.visibility = View.GONE
            } else {
                mRedConfigMoneyId = it.configId
                viewModel.submitWithdrawalApplyCheck(
                    it.configId.toString(),
                    "2",
                    mRedWithdrawalType ?: "1"
                )
            }
        }
        binding.f.adapter = mRedLevelAdapter
        binding.f.itemAnimator = null

        mCoinLevelAdapter = WithdrawalLevelAdapter("Coin", this) {
            if (it.hadWithdrawalFlag == "1" || (it.hadWithdrawalFlag == "2" && it.cornerMark?.contains("明日再来")==true)) {
                mCoinFinishTips = it.cornerMark ?: "已提现"
                o.i(mCoinFinishTips)
                mCoinConfigMoneyId = "finishWithdrawal"
                binding.g.a.visibility = View.GONE
            } else {
                mCoinConfigMoneyId = it.configId
                viewModel.submitWithdrawalApplyCheck(
                    it.configId.toString(),
                    "1",
                    mCoinWithdrawalType ?: "1"
                )
            }
        }
        binding.e.adapter = mCoinLevelAdapter
        binding.e.itemAnimator = null
        binding.h.e.initValue(0f, 100f)
        binding.g.e.initValue(0f, 100f)
    }

    override fun initListener() {
        super.initListener()
        binding.d.setSingleClick {
            finish()
        }
        binding.q.setSingleClick {
            WithdrawalActivityInitListenerClosure2.invoke(it)
        }
        // 红包提现
        binding.o.setSingleClick {
            if (mRedConfigMoneyId == null) {
                o.i("请先选择提现金额")
                TrackUtil.withdrawalClickEvent("6", "请先选择提现金额")
            } else if (mRedConfigMoneyId == "finishWithdrawal") {
                o.i(mRedFinishTips)
                TrackUtil.withdrawalClickEvent("6", mRedFinishTips)
            } else {
                viewModel.mWithdrawalRedCheckBean.value?.let {
                    if (it.checkPassSuccess == true) {

                        val checkBlock = WithdrawalActivityInitListenerCheckBlockClosure3x1x1(this@WithdrawalActivity)
                        if (it.showAdFlag == 1) {
                            showWithdrawalReward(
                                "118",
                                "提现广告-激励视频",
                                onShow = WithdrawalActivityInitListenerClosure3x1x1(checkBlock),
                                rewardEmpty = WithdrawalActivityInitListenerClosure3x1x2(checkBlock),
                                rewardCallback = WithdrawalActivityInitListenerClosure3x1x3(checkBlock),
                            )
                        } else {
                            checkBlock.invoke()
                        }

                        TrackUtil.withdrawalClickEvent("6", "可提现")
                    } else {
                        when (it.ruleCheckType) {
                            "1" -> {
                                WithdrawalTipsDialog.newInstance(it, "Red")
                                    .setBtnCallBack(WithdrawalActivityInitListenerClosure3x1x4(it))
                                    .show(this)

                                TrackUtil.withdrawalClickEvent("6", "余额未满足")
                                return@setSingleClick
                            }

                            "3" -> {
                                // toast 提示
                                o.i(it.tipContent ?: "完成条件即可提现哦~")
                                TrackUtil.withdrawalClickEvent("6", it.tipContent ?: "完成条件即可提现哦~")
                                return@setSingleClick
                            }

                            "4",
                            "5" -> {

                                redDialog = WithdrawalTipsDialog.newInstance(it, "Red")
                                redDialog?.setBtnCallBack(WithdrawalActivityInitListenerClosure3x1x5(this@WithdrawalActivity))?.show(this)

                                if (it.ruleCheckType == "4") {
                                    TrackUtil.withdrawalClickEvent("6", "激励视频条件未满足")
                                } else {
                                    TrackUtil.withdrawalClickEvent("6", "余额未满足")
                                }

                                return@setSingleClick
                            }
                        }

                        val showTips = if (it.nowVal.format2F() == it.targetVal.format2F()) {
                            it.tipContent ?: "今日提现人数已满，明日再来~"
                        } else {
                            it.tipContent ?: "完成条件即可提现哦~"
                        }
                        o.i(
                            showTips
                        )
                        TrackUtil.withdrawalClickEvent("6", showTips)
                    }
                }

            }
        }

        binding.k.setSingleClick {
            if (mCoinConfigMoneyId == null) {
                o.i("请先选择提现金额")
                TrackUtil.withdrawalClickEvent("5", "请先选择提现金额")
            } else if (mCoinConfigMoneyId == "finishWithdrawal") {
                o.i(mCoinFinishTips)
                TrackUtil.withdrawalClickEvent("5", mCoinFinishTips)
            }
            else {
                viewModel.mWithdrawalCoinCheckBean.value?.let {
                    if (it.checkPassSuccess == true) {
                        val checkBlock = WithdrawalActivityInitListenerCheckBlockClosure4x1x1(this@WithdrawalActivity)
                        if (it.showAdFlag == 1) {
                            showWithdrawalReward(
                                "119",
                                "提现广告-激励视频",
                                onShow = WithdrawalActivityInitListenerClosure4x1x1(checkBlock),
                                rewardEmpty = WithdrawalActivityInitListenerClosure4x1x2(checkBlock),
                                rewardCallback = WithdrawalActivityInitListenerClosure4x1x3(checkBlock),
                            )
                        } else {
                            checkBlock.invoke()
                        }

                        TrackUtil.withdrawalClickEvent("5", "可提现")
                    } else {
                        when (it.ruleCheckType) {
                            "1" -> {
                                WithdrawalTipsDialog.newInstance(it, "Coin")
                                    .setBtnCallBack(WithdrawalActivityInitListenerClosure4x1x4(it))
                                    .show(this)

                                TrackUtil.withdrawalClickEvent("5", "余额未满足")
                                return@setSingleClick
                            }

                            "3" -> {
                                // toast 提示
                                o.i(it.tipContent ?: "完成条件即可提现哦~")
                                TrackUtil.withdrawalClickEvent("5", it.tipContent ?: "完成条件即可提现哦~")
                                return@setSingleClick
                            }

                            "4",
                            "5" -> {

                                coinDialog = WithdrawalTipsDialog.newInstance(it, "Coin")
                                coinDialog?.setBtnCallBack(WithdrawalActivityInitListenerClosure4x1x5(this@WithdrawalActivity))?.show(this)

                                if (it.ruleCheckType == "4") {
                                    TrackUtil.withdrawalClickEvent("5", "激励视频条件未满足")
                                } else {
                                    TrackUtil.withdrawalClickEvent("5", "余额未满足")
                                }
                                return@setSingleClick
                            }
                        }

                        val showTips =  if (it.nowVal.format2F() == it.targetVal.format2F()) {
                            it.tipContent ?: "今日提现人数已满，明日再来~"
                        } else {
                            it.tipContent ?: "完成条件即可提现哦~"
                        }

                        o.i(
                            showTips
                        )
                        TrackUtil.withdrawalClickEvent("5", showTips)
                    }
                }

            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.mWithdrawalRedLevelBean.observe(this) {
            dismissLoading()
            //红包提现
            mRedPackId = it?.packId
            if (it == null) {
                binding.b.visibility = View.GONE
            } else {
                binding.b.visibility = View.VISIBLE
                it.amountList?.let { list ->
                    mRedLevelAdapter?.setList(list)
                }
                if (showAmountAnimation) {
                    lifecycleScope.launchCatch(block = WithdrawalActivityInitViewObservableClosure1x2(this, it))
                } else {
                    binding.m.text = it.biAmount.format2F()
                    binding.n.text = it.rmbAmount ?: "0"
                }
                binding.p.text = it.tipContent ?: "*追剧领红包，看剧越多赚钱越多"

                it.payTypeVoList?.let { list ->

                    try {
                        if (list.size == 1) {
                            // 仅一种支付方式，隐藏第二个选项
                            binding.h.d.visibility = View.GONE
                            binding.h.j.visibility = View.INVISIBLE
                            binding.h.k.text = list[0].name ?: "微信"
                            if (binding.h.k.text.contains("微信")) {
                                mRedWithdrawalType = "1"
                                binding.h.f.setImageResource(R.drawable.raw_ic_wx)
                            } else {
                                mRedWithdrawalType = "2"
                                binding.h.f.setImageResource(R.drawable.raw_ic_zfb)
                            }
                        } else if (list.size == 2) {
                            // 显示两个选项
                            binding.h.d.visibility = View.VISIBLE
                            binding.h.j.visibility = View.VISIBLE

                            list[0].name?.let {
                                if (it.contains("微信")) {
                                    binding.h.f.setImageResource(R.drawable.raw_ic_wx)
                                } else {
                                    binding.h.f.setImageResource(R.drawable.raw_ic_zfb)
                                }
                                binding.h.k.text = list[0].name
                            }

                            list[1].name?.let {
                                if (it.contains("微信")) {
                                    binding.h.g.setImageResource(R.drawable.raw_ic_wx)
                                } else {
                                    binding.h.g.setImageResource(R.drawable.raw_ic_zfb)
                                }
                                binding.h.l.text = list[1].name
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // 两侧均未选中时设置默认选中
                if (!binding.h.h.isSelected && !binding.h.i.isSelected) {
                    val list = it.payTypeVoList
                    when {
                        list.isNullOrEmpty() -> {
                            binding.h.h.isSelected = true
                            binding.h.i.isSelected = false
                        }

                        list.size == 1 -> {
                            binding.h.h.isSelected = true
                            binding.h.i.isSelected = false
                        }

                        else -> {
                            val defaultChoose = list.filter { choose ->
                                choose.defaultChooseFlag == "1"
                            }.toMutableList()

                            if (defaultChoose.isEmpty()) {
                                binding.h.h.isSelected = true
                                binding.h.i.isSelected = false
                                mRedWithdrawalType = if (binding.h.k.text == "微信") {
                                    "1"
                                } else {
                                    "2"
                                }
                            } else if (defaultChoose.size == 1) {
                                if (binding.h.k.text == defaultChoose[0].name) {
                                    binding.h.h.isSelected = true
                                    binding.h.i.isSelected = false
                                } else {
                                    binding.h.i.isSelected = true
                                    binding.h.h.isSelected = false
                                }
                                mRedWithdrawalType = if (defaultChoose[0].name == "微信") {
                                    "1"
                                } else {
                                    "2"
                                }
                            } else {
                                binding.h.h.isSelected = true
                                binding.h.i.isSelected = false
                                mRedWithdrawalType = if (binding.h.k.text == "微信") {
                                    "1"
                                } else {
                                    "2"
                                }
                            }
                        }
                    }

                }
                binding.h.c.setOnClickListener {
                    binding.h.h.isSelected = true
                    binding.h.i.isSelected = false
                    mRedWithdrawalType = if (binding.h.k.text == "微信") {
                        "1"
                    } else {
                        "2"
                    }
                }
                binding.h.d.setOnClickListener {
                    binding.h.h.isSelected = false
                    binding.h.i.isSelected = true
                    mRedWithdrawalType = if (binding.h.l.text == "微信") {
                        "1"
                    } else {
                        "2"
                    }
                }
            }
            if (withdrawalType != "coin") {
                scrollRootView()
            }
        }
        viewModel.mWithdrawalCoinLevelBean.observe(this) {
            dismissLoading()
            mCoinPackId = it?.packId
            // 金币提现
            if (it == null) {
                binding.a.visibility = View.GONE
            } else {
                binding.a.visibility = View.VISIBLE
                it.amountList?.let { list ->
                    mCoinLevelAdapter?.setList(list)
                }
                if (showAmountAnimation) {
                    lifecycleScope.launchCatch(block = WithdrawalActivityInitViewObservableClosure2x2(this, it))
                } else {
                    binding.i.text = it.biAmount.format2F()
                    binding.j.text = it.rmbAmount ?: "0"
                }
                binding.l.text = it.tipContent ?: "*看视频领金币，无门槛秒到账"

                it.payTypeVoList?.let { list ->

                    try {
                        if (list.size == 1) {
                            // 仅一种支付方式，隐藏第二个选项
                            binding.g.d.visibility = View.GONE
                            binding.g.j.visibility = View.INVISIBLE
                            binding.g.k.text = list[0].name ?: "微信"
                            if (binding.g.k.text.contains("微信")) {
                                mCoinWithdrawalType = "1"
                                binding.g.f.setImageResource(R.drawable.raw_ic_wx)
                            } else {
                                mCoinWithdrawalType = "2"
                                binding.g.f.setImageResource(R.drawable.raw_ic_zfb)
                            }
                        } else if (list.size == 2) {
                            // 显示两个选项
                            binding.g.d.visibility = View.VISIBLE
                            binding.g.j.visibility = View.VISIBLE

                            list[0].name?.let {
                                if (it.contains("微信")) {
                                    binding.g.f.setImageResource(R.drawable.raw_ic_wx)
                                } else {
                                    binding.g.f.setImageResource(R.drawable.raw_ic_zfb)
                                }
                                binding.g.k.text = list[0].name
                            }

                            list[1].name?.let {
                                if (it.contains("微信")) {
                                    binding.g.g.setImageResource(R.drawable.raw_ic_wx)
                                } else {
                                    binding.g.g.setImageResource(R.drawable.raw_ic_zfb)
                                }
                                binding.g.l.text = list[1].name
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (!binding.g.h.isSelected && !binding.g.i.isSelected) {
                    it.payTypeVoList?.let { list ->
                        if (list.size == 1) {
                            binding.g.h.isSelected = true
                            binding.g.i.isSelected = false
                        } else {
                            val defaultChoose = list.filter { choose ->
                                choose.defaultChooseFlag == "1"
                            }.toMutableList()

                            if (defaultChoose.isEmpty()) {
                                binding.g.h.isSelected = true
                                binding.g.i.isSelected = false
                                mCoinWithdrawalType =
                                    if (binding.g.k.text == "微信") {
                                        "1"
                                    } else {
                                        "2"
                                    }
                            } else if (defaultChoose.size == 1) {

                                if (binding.g.k.text == defaultChoose[0].name) {
                                    binding.g.h.isSelected = true
                                    binding.g.i.isSelected = false
                                } else {
                                    binding.g.i.isSelected = true
                                    binding.g.h.isSelected = false
                                }

                                mCoinWithdrawalType =
                                    if (defaultChoose[0].name == "微信") {
                                        "1"
                                    } else "2"

                            } else {
                                binding.g.h.isSelected = true
                                binding.g.i.isSelected = false
                                mCoinWithdrawalType =
                                    if (binding.g.k.text == "微信") {
                                        "1"
                                    } else {
                                        "2"
                                    }
                            }
                        }

                    }
                }
                binding.g.c.setOnClickListener {
                    binding.g.h.isSelected = true
                    binding.g.i.isSelected = false
                    mCoinWithdrawalType = if (binding.g.k.text == "微信") {
                        "1"
                    } else {
                        "2"
                    }
                }
                binding.g.d.setOnClickListener {
                    binding.g.h.isSelected = false
                    binding.g.i.isSelected = true
                    mCoinWithdrawalType = if (binding.g.l.text == "微信") {
                        "1"
                    } else {
                        "2"
                    }
                }
            }
            if (withdrawalType == "coin") {
                scrollRootView()
            }
        }
        viewModel.mWithdrawalRedCheckBean.observe(this) { checkBean ->
            // 提现条件
            if (checkBean?.checkPassSuccess == true) {
                binding.h.a.visibility = View.GONE
            } else if (checkBean?.ruleCheckType == "1") {
                binding.h.a.visibility = View.GONE
            } else if (checkBean?.content == null) {
                binding.h.a.visibility = View.GONE
            } else {
                binding.h.a.visibility = View.VISIBLE
                binding.h.m.setHtmlText(checkBean.content)
                binding.h.n.text = checkBean.topTitle ?: "提现条件"
                binding.h.o.text = checkBean.nowVal.format2F()
                binding.h.p.text = "/" + checkBean.targetVal.format2F()
                lifecycleScope.launchMainCatch(block = WithdrawalActivityInitViewObservableClosure3x1(checkBean, this))
            }
        }
        viewModel.mWithdrawalCoinCheckBean.observe(this) { checkBean ->
            if (checkBean?.checkPassSuccess == true) {
                binding.g.a.visibility = View.GONE
            } else if (checkBean?.ruleCheckType == "1") {
                binding.g.a.visibility = View.GONE
            }  else if (checkBean?.content == null) {
                binding.g.a.visibility = View.GONE
            }
            else {
                binding.g.a.visibility = View.VISIBLE
                binding.g.m.setHtmlText(checkBean.content)
                binding.g.n.text = checkBean.topTitle ?: "提现条件"
                binding.g.o.text = checkBean.nowVal.format2F()
                binding.g.p.text = "/" + checkBean.targetVal.format2F()

                lifecycleScope.launchMainCatch(block = WithdrawalActivityInitViewObservableClosure4x1(checkBean, this))
            }
        }


        viewModel.mWithdrawalApplyBean.observe(this) { applyBean ->
            // 提现结果
            when (applyBean?.withdrawalStatus) {
                "10", "20", "30" -> {
                    showAmountAnimation = true
                    viewModel.getUserWithdrawalInfo()
                }

                else -> {
                    o.i("提现失败，请稍后再试~")
                }
            }
        }
    }

    private fun scrollRootView() {
        lifecycleScope.launchCatch {
            delay(500)
            val view = binding.p
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            if (withdrawalType != "coin") {
                binding.s.scrollBy(
                    0,
                    abs(
                        screenHeight() - location[1] + 20.dpToPx()
                    )
                )
                delay(500)
            }
            val targetView = if (withdrawalType == "coin") binding.k else binding.o
            val scaleX = ObjectAnimator.ofFloat(
                targetView, "scaleX",
                1.0f, 1.1f, 1.0f, 1.1f, 1.0f
            )
            val scaleY = ObjectAnimator.ofFloat(
                targetView, "scaleY",
                1.0f, 1.1f, 1.0f, 1.1f, 1.0f
            )

            val animatorSet = AnimatorSet()
            animatorSet.playTogether(scaleX, scaleY)
            animatorSet.duration = 800
            animatorSet.start()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        redDialog?.dismissAllowingStateLoss()
        coinDialog?.dismissAllowingStateLoss()
    }

    override fun getPageName(): String = "提现"
    override fun getPageCode(): String = "withdrawalPage"
    override fun getLayoutId(): Int = R.layout.activity_withdrawal
    override var baseSwitchForceUpdateConfig: Boolean = true
    override var baseSwitchShowOpDialog: Boolean = true
    override var baseSwitchShowFloatView: Boolean = true
    override fun fitsSystemWindows(): Boolean = false
    override fun showTitleBar(): Boolean = false

    override fun onPause() {
        super.onPause()
        DynamicDataListUtils.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        DynamicDataListUtils.onResume(this) {
            if (it.consumed.not()) {
                redDialog?.binding?.e?.visibility = View.INVISIBLE
                coinDialog?.binding?.e?.visibility = View.INVISIBLE

                it.consumed = true
                debugLog("bean.flushType=${it.flushType} ${WithdrawalActivity::class.java.simpleName}", "@dynamicDataList")
                when (it.flushType) {
                    "updateUserInfo" -> {

                        refreshFloatWindow()

                        viewModel.submitWithdrawalApplyCheck(
                            mCoinConfigMoneyId.toString(),
                            "1",
                            mCoinWithdrawalType ?: "1"
                        )

                        viewModel.submitWithdrawalApplyCheck(
                            mRedConfigMoneyId.toString(),
                            "2",
                            mRedWithdrawalType ?: "1"
                        )

                        showAmountAnimation = true
                        viewModel.getUserWithdrawalInfo()

                        redDialog?.binding?.e?.visibility = View.VISIBLE
                        coinDialog?.binding?.e?.visibility = View.VISIBLE
                    }

                    else -> {
                        it.virtualDialog?.dismissDialog()
                    }
                }
            }
        }
    }

    // type："1" 微信，其他为支付宝
    internal fun checkAuth(type: String = "1", trackBindType: String? = null, gearId: String? = null, bindCallBack: ((Boolean) -> Unit)? = null) {
        checkAuthWaiting = false
        val authListener = WithdrawalActivityCheckAuthAuthListenerClosure(this, bindCallBack)
        val userInfo = UserManager.userInfo
        if (type == "1") {
            if (userInfo.wechatOpenId.isNullOrEmpty() && userInfo.wechatUnionId.isNullOrEmpty()) {

                lifecycleScope.launchWhenResumed(WithdrawalActivityCheckAuthClosure(trackBindType, authListener))

                TrackUtil.applyBinding(AMSecondLevel().apply {
                    gear_id = gearId
                    bind_source = trackBindType
                    bind_type = "2"
                }, getPageName(), getPageCode())
            } else {
                bindCallBack?.invoke(true)
            }
        } else {
            if (userInfo.alipayUserId.isNullOrEmpty()) {
                viewModel.getAliPayInfo {
                    lifecycleScope.launchWhenResumed(WithdrawalActivityCheckAuthClosure3x1(it, trackBindType, authListener))
                }

                TrackUtil.applyBinding(AMSecondLevel().apply {
                    gear_id = gearId
                    bind_source = trackBindType
                    bind_type = "1"
                }, getPageName(), getPageCode())
            } else {
                bindCallBack?.invoke(true)
            }
        }
    }

    internal fun showWithdrawalReward(
        bizParamsType: String?,
        trackAdName: String?,
        showFailToast: Boolean = false,
        onShow: ((Boolean) -> Unit)? = null,
        rewardEmpty: (() -> Unit)? = null,
        rewardCallback: () -> Unit,

        ) {

        InsertAdShowUtils.reset()

        val adLoadListener = WithdrawalActivityShowWithdrawalRewardAdLoadListenerClosure(
            rewardCallback,
            showFailToast,
            rewardEmpty,
            this,
            onShow
        )

        val adConfig =
            AdSceneConfigByReward().apply {
                adName = trackAdName
                bizParams = "bizSceneCode=$bizParamsType"
            }

        XAdCacheManager.getMatchCacheAd(AdUtil.transformAdLoadConfig(adConfig)) { status, _ ->
            if (status != CacheStatus.Valid) {
                c_2.b(this@WithdrawalActivity)
            }
        }
        XAdManager.startShowAd(this, adConfig, adLoadListener)
    }

}
