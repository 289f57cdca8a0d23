/*
 * Shows a non-cancelable dialog for unlocking a drama episode. initView reads the arguments packed
 * by newInstance and splits the title and content on "@" to fill text views. It picks a background
 * and a countdown coroutine by dialogType, builds button rows through Adapter, then loads a feed
 * ad whose onAdShow cancels that countdown and reveals binding.f. Each close path calls
 * adapter?.onDestroy() before dismissing and reports (0, null, "关闭弹窗") through block, which the
 * caller sets with setBtnCallBack.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseBinderAdapter
import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.databinding.HaoluDialogUnlockDrama3Binding
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.util.AdIgnoreUtils
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.AdUnlockDialog
import com.zalrotia.hlvideo.bean.AdUnlockDialogButton
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.getScreenWidthDp
import com.xy.xframework.extensions.setSingleClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UnLockDramaDialog3 :
    MBBaseDialog<HaoluDialogUnlockDrama3Binding>() {

    /**
     * Filled from the arguments bundle in initView; fragments should be built through newInstance
     * so these keys are present.
     */
    var dialogData: AdUnlockDialog? = null
    /**
     * Holds the middle "@" segment of the title and is used in the prompt text on binding.p,
     * falling back to "1".
     */
    private var miniRewardDramaNum: String? = null
    private var maxRewardNum: String? = null //最大红包奖励
    var partNo: String? = null
    var skitsId: String? = null
    var skitsName: String? = null
    var skitsSource: String? = null
    private var mDramaCurrentIndex: String? = null
    /**
     * Countdown coroutine for the current dialogType; it runs in a scope not tied to the fragment,
     * so it must be cancelled by hand.
     */
    var job: Job? = null
    var adapter: Adapter? = null


    /**
     * Reports to the base dialog that it cannot be cancelled, so closing goes through the explicit
     * paths that also invoke block.
     */
    override fun cancelable(): Boolean = false

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        // Follows the same path as the close listeners, so the caller gets the same callback
        // whether the user closes the dialog or becomes ad-free while it is open.
        AdIgnoreUtils.mCheckUserAdFreeBean.observe(this) {
            if (it.adFreeStatus == 1) {
                adapter?.onDestroy()
                dismissAllowingStateLoss()
                block?.invoke(0, null, "关闭弹窗")
            }
        }

        // Any exception during setup is printed and the dialog is dismissed, so a half-filled
        // dialog is not left on screen.
        try {
            dialogData = arguments?.getParcelable<AdUnlockDialog>("dialogData")
            partNo = arguments?.getString("part_no")
            skitsId = arguments?.getString("skits_id")
            skitsName = arguments?.getString("skits_name")
            skitsSource = arguments?.getString("skits_source")
            mDramaCurrentIndex = arguments?.getString("dramaIndex")
            //  标题文本
            val blockTxt = dialogData?.title
            // The title is only split when it has exactly three parts: "A@3@B" puts "A", "3" and
            // "B" into w, x and y and stores "3". "A@B" splits into two parts and goes whole into
            // w.
            if (blockTxt?.contains("@") == true) {
                val texts = blockTxt.split("@")
                if (texts.size == 3) {
                    binding.w.text = texts[0]
                    binding.x.text = texts[1] //解锁剧集
                    binding.y.text = texts[2]

                    miniRewardDramaNum = texts[1]
                } else {
                    binding.w.text = blockTxt
                }
            } else {
                binding.w.text = blockTxt
            }
            // 返回按钮占位隐藏
            binding.h.visibility = View.INVISIBLE
            binding.i.isGone = true //顶部图片
            binding.f.isGone = true //关闭按钮

            //解锁弹窗展示时长 默认3
            val mTimeout =
                DataStoreManager.getGlobalConfig().unlock_dialog_timeout ?: 3L
            // Any other dialogType, including null, sets no background and starts no countdown, so
            // job stays null.
            when (dialogData?.dialogType) {
                //解锁弹窗
                "1" -> {
                    debugLog("UnLockDramaDialog3 ${dialogData?.dialogType} 解锁弹窗", "CQM")
                    //解锁弹窗背景图
                    binding.g.setBackgroundResource(R.drawable.ad_free_unlock)
                    //开启倒计时
                    job = CoroutineScope(Dispatchers.Main).launch(
                        block = UnLockDramaDialog3InitViewClosure2(mTimeout, this)
                    )
                    // 解锁控件显示
                    binding.d.isVisible = true
                    binding.m.isVisible = false
                    binding.l.isGone = true

                    binding.r.text = skitsName
                    binding.q.text = "第" + mDramaCurrentIndex + "集"
                    // Waits until the fragment is resumed and then 500 ms more before selecting
                    // binding.r.
                    lifecycleScope.launchWhenResumed {
                        delay(500)
                        binding.r.isSelected = true
                    }
                }
                //解锁成功弹窗
                "2" -> {
                    debugLog("UnLockDramaDialog3 ${dialogData?.dialogType} 解锁成功弹窗", "CQM")
                    binding.d.isVisible = false
                    binding.m.isVisible = true

                    binding.l.isVisible = true
                    binding.g.setBackgroundResource(R.drawable.ad_unlock_success)
                    //开启倒计时
                    job = CoroutineScope(Dispatchers.Main).launch(
                        block = UnLockDramaDialog3InitViewClosure4(mTimeout, this)
                    )
                }
                //广告解锁达上限弹窗
                "3" -> {
                    debugLog("UnLockDramaDialog3 ${dialogData?.dialogType} 广告解锁达上限弹窗", "CQM")
                    binding.d.isVisible = false
                    binding.m.isVisible = true

                    binding.l.isVisible = true
                    binding.g.setBackgroundResource(R.drawable.ad_limit_bg)
                    //开启倒计时
                    job = CoroutineScope(Dispatchers.Main).launch(
                        block = UnLockDramaDialog3InitViewClosure5(mTimeout, this)
                    )
                }
            }

            //提示文本
            val tipsStr = dialogData?.content
            // Same three-part rule as the title. Only the middle segment becomes maxRewardNum, so
            // content without three parts shows "88" in binding.t.
            if (tipsStr?.contains("@") == true) {
                val texts = tipsStr.split("@")
                if (texts.size == 3) {
                    binding.u.text = texts[0]
                    binding.s.text = texts[1]// 最大红包奖励
                    maxRewardNum = texts[1]
                    binding.v.text = texts[2]
                } else {
                    binding.u.text = tipsStr
                }
            } else {
                binding.u.text = tipsStr
            }
            //红包金额
            binding.t.text = maxRewardNum ?: "88"
            //提示语
            binding.p.text = "可看广告按顺序免费解锁【${miniRewardDramaNum ?: "1"}集】剧情，并获得大量红包"
            val mBtnItems = dialogData?.unlockButtonItemVoList
            // 非达上限弹窗时显示图标
            val btnChargePrice = dialogData?.dialogType != "3"
            if (mBtnItems != null) {
                // Only the first type-4 item drives binding.o. Every type-4 item is then removed
                // from the list held by dialogData, so they do not also appear as adapter rows.
                mBtnItems.firstOrNull { it.type == 4 }?.let { tipsBb ->
                    binding.o.isVisible = true
                    binding.o.text = tipsBb.name ?: "查看更多短剧"
                    binding.o.setSingleClick(onclick = UnLockDramaDialog3InitViewClosure7x1(tipsBb, this))
                    mBtnItems.filter { it.type == 4 }.forEach { mBtnItems.remove(it) }
                }
                // With no rows left, adapter stays null and every adapter?.onDestroy() call does
                // nothing.
                if (mBtnItems.isNotEmpty()) {
                    adapter = Adapter(this, btnChargePrice)
                    binding.n.adapter = adapter
                    adapter?.setList(mBtnItems)
                }
            }
            // Called last, after job is assigned, so onAdShow has a countdown to cancel.
            showAd()
        } catch (e: Exception) {
            e.printStackTrace()
            dismissAllowingStateLoss()
        }
    }


    override fun initListener() {
        binding.f.setSingleClick {
            adapter?.onDestroy()
            dismissAllowingStateLoss()
            block?.invoke(0, null, "关闭弹窗")
        }

        binding.h.setSingleClick {
            adapter?.onDestroy()
            dismissAllowingStateLoss()
            block?.invoke(0, null, "关闭弹窗")
        }
    }

    private fun showAd() {
        val mActivity = requireActivity()
        // The ad width is the screen width in dp minus 94, so a 360 dp screen gives 266.
        val imgWidthDP = mActivity.getScreenWidthDp().toInt() - 94
        AdManager.showFeedAd(
            this@UnLockDramaDialog3.requireActivity(),
            binding.a,
            "短剧解锁弹窗--信息流广告",
            imgWidthDP,
            0,
            onAdShow = { _, _ ->
                if (dialogData?.dialogType == "1") {
                    // Every branch does the same: it stops the countdown, clears job and shows
                    // binding.f.
                    job?.cancel()
                    job = null
                    binding.f.isVisible = true
                } else if (dialogData?.dialogType == "2") {
                    job?.cancel()
                    job = null
                    binding.f.isVisible = true
                } else {
                    job?.cancel()
                    job = null
                    binding.f.isVisible = true
                }
            }
        )
    }

    override fun onDestroyView() {
        // Needed because the countdown's scope does not end with the view.
        job?.cancel()
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.haolu_dialog_unlock_drama3

    /**
     * The close paths here always pass (0, null, "关闭弹窗"). Other argument values come from the item
     * binder, which receives this dialog.
     */
    var block: ((btnType: Int?, sourceType: String?, btnTxt: String?) -> Unit)? = null
    /**
     * Returns the dialog so it can be chained after newInstance.
     */
    fun setBtnCallBack(block: ((btnType: Int?, sourceType: String?, btnTxt: String?) -> Unit)?): UnLockDramaDialog3 {
        this.block = block
        return this
    }


    /**
     * Registers one binder for AdUnlockDialogButton rows and passes it the dialog and the icon
     * flag. onDestroy forwards to that binder so it can release what it holds before the dialog is
     * dismissed.
     */
    class Adapter(
        var dialog: UnLockDramaDialog3,
        var showIconFlag: Boolean = false
    ) : BaseBinderAdapter() {

        private val binder = UnlockDramaDialog3ItemBinder(dialog, showIconFlag)

        init {
            addItemBinder(AdUnlockDialogButton::class.java, binder)
        }

        fun onDestroy() {
            binder.onDestroy()
        }
    }
    companion object {
        /**
         * Packs every value under the keys that initView reads back. dramaCurrentIndex defaults to
         * null and is shown in the episode label on binding.q.
         */
        fun newInstance(
            dialogData: AdUnlockDialog?,
            partNo: String?,
            skitsId: String?,
            skitsName: String?,
            skitsSource: String?,
            dramaCurrentIndex: String? = null
        ): UnLockDramaDialog3 {

            val args = Bundle().apply {
                putParcelable("dialogData", dialogData)
                putString("skits_id", skitsId)
                putString("skits_name", skitsName)
                putString("part_no", partNo)
                putString("skits_source", skitsSource)
                putString("dramaIndex", dramaCurrentIndex)
            }
            val fragment = UnLockDramaDialog3()
            fragment.arguments = args
            return fragment
        }
    }

}
