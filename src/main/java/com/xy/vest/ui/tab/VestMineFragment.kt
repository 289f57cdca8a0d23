/*
 * Shows a personal-center screen whose function rows come from a view model and are split across
 * two lists, with a feed ad sometimes appended to the lower list or to the only list. initView
 * attaches both adapters and asks the view model to load, initViewObservable splits each delivered
 * list between them, and onResume loads again so the rows are rebuilt whenever the screen returns.
 * Each adapter sends function beans to MineItemBinder and ad beans to VestItemAdBinder. The binder
 * fills a row, computes device-side text for the cache and update rows, and wires the two toggle
 * rows to send both privacy flags to the server before updating the shared user bean.
 */
package com.xy.vest.ui.tab

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestFragmentMainMineBinding
import com.zalrotia.vest.databinding.VestItemTabMineFuncInfoBinding
import com.cyvozo.base.loadBgDrawable
import com.cyvozo.manager.XThemeManger
import com.xy.common.ext.debugLog
import com.xy.network.ext.request
import com.xy.vest.base.VestBaseFragment
import com.xy.vest.bean.UserCenterFuncBean
import com.xy.vest.bean.VestFeedAdBean
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.manager.VestManager
import com.xy.vest.network.VestRequest
import com.xy.vest.ui.activity.BaseBindingItemBinder
import com.xy.vest.ui.binder.VestItemAdBinder
import com.xy.vest.ui.vm.VestMineViewModel
import com.xy.vest.utils.VestCacheDataManagerUtil
import com.xy.xframework.extensions.setSingleClick

/**
 * @Description 我的
 */
class VestMineFragment : VestBaseFragment<VestFragmentMainMineBinding, VestMineViewModel>() {
    companion object {
        /**
         * Kept in the companion, so one value is shared by every instance of this fragment and
         * outlives any single view.
         */
        var onCheckUpdate: (() -> Unit)? = null
    }

    override fun getLayoutId(): Int = R.layout.vest_fragment_main_mine

    /**
     * This code is the key passed to VestManager.isShowAd and matched against the ad config's page
     * list, so changing it changes where ads appear.
     */
    override fun getPageCode(): String = "vestMinePage"
    override fun getPageName(): String = "过审包-个人中心"

    private var bottomAdapter: MineItemInfoAdapter? = null

    private var topAdapter: MineItemInfoAdapter? = null
    override fun initView() {
        // If the activity is not an AppCompatActivity the cast throws, both adapters stay null,
        // and the observer's safe calls then skip setList, leaving both lists empty.
        try {
            topAdapter = MineItemInfoAdapter(this, requireActivity() as AppCompatActivity)
            binding.rcvMineItem.adapter = topAdapter

            bottomAdapter = MineItemInfoAdapter(this, requireActivity() as AppCompatActivity)
            binding.rcvOther.adapter = bottomAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewModel.getUserCenterFunc()

        val userBean = VestManager.userBean
        binding.tvId.text = "ID：${userBean.id}"
        binding.tvName.text = userBean?.userName

        scrollFloatView(binding.scrollView)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.mUserCenterFuncBean.observe(this) {
            // With more than two items the last two go to the lower list; five items put indices 0
            // to 2 on top and 3 to 4 below, plus an ad when VestManager.isShowAd allows this page
            // code.
            if (it.size > 2) {
                topAdapter?.setList(it.subList(0, it.size - 2))

                //最底部两个功能下添加广告
                val list = arrayListOf<Any>()
                list.addAll(it.subList(it.size - 2, it.size))
                if (VestManager.isShowAd(getPageCode())) {
                    list.add(VestFeedAdBean())
                }
                bottomAdapter?.setList(list)
            } else {
                // With two or fewer items everything goes to the top list, and an ad is added when
                // showFeedAdPageCode is null or empty or contains this page code.
                val list = arrayListOf<Any>()
                list.addAll(it)
                //最底部添加广告
                if (VestDataStoreManager.getVestAdConfig()?.showFeedAdPageCode.isNullOrEmpty() or (VestDataStoreManager.getVestAdConfig()?.showFeedAdPageCode?.contains(getPageCode()) == true)) {
                    list.add(VestFeedAdBean())
                }
                topAdapter?.setList(list)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Reloading on each resume rebinds the rows, so values worked out in convert, such as the
        // cache size and the switch states, are read again.
        viewModel.getUserCenterFunc()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override var baseSwitchForceUpdateConfig: Boolean = true

    override var baseSwitchShowFloatView: Boolean = true
    override var baseSwitchShowOpDialog: Boolean = true

    /**
     * The top and bottom lists each get their own instance; function rows get the fragment as
     * lifecycle owner and ads get the activity plus a fixed ad label.
     */
    inner class MineItemInfoAdapter(
        mLifecycleOwner: LifecycleOwner, requireActivity: AppCompatActivity
    ) : BaseBinderAdapter() {

        init {
            // Stable ids let the list match rows across setList calls, so getItemId must give a
            // row the same id each time.
            this.setHasStableIds(true)
            addItemBinder(
                UserCenterFuncBean::class.java, MineItemBinder(mLifecycleOwner), null
            )
            addItemBinder(
                VestFeedAdBean::class.java, VestItemAdBinder(requireActivity, "过审包-我的-信息流广告"), null
            )
        }

        /**
         * 稳定ID：功能项按 itemCode 计算，其他类型数据返回一个固定值 + position
         */
        override fun getItemId(position: Int): Long {
            try {
                val currentItem = data[position]
                // Function items are offset from Int.MAX_VALUE and everything else from
                // Int.MIN_VALUE, as Longs, so the sum never wraps; an ad at position 5 gets
                // -2147483643.
                return if (currentItem is UserCenterFuncBean) {
                    // A function item whose itemCode hashes to 0 (or is null) at position 3 gets
                    // 2147483647 + 0 + 3 = 2147483650.
                    2_147_483_647L + (currentItem.itemCode?.hashCode() ?: 0) + position
                } else {
                    -2_147_483_648L + position
                    //其他类型数据: 返回一个固定值 + position
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Falls back to the plain position when the lookup throws, such as for an index
                // outside data.
                return position.toLong()
            }
        }
    }

    inner class MineItemBinder(val mLifecycleOwner: LifecycleOwner) :
        BaseBindingItemBinder<UserCenterFuncBean, VestItemTabMineFuncInfoBinding>() {

        override fun getLayoutId(): Int = R.layout.vest_item_tab_mine_func_info

        override fun convert(
            holder: BaseDataBindingHolder<VestItemTabMineFuncInfoBinding>,
            data: UserCenterFuncBean
        ) {
            // A null dataBinding leaves the row unbound.
            val binding = holder.dataBinding
            if (binding != null) {
                val context = binding.root.context

                binding.tvName.text = data.itemName

                binding.vIcon.loadBgDrawable(url = data.iconUrl)

                binding.tvRight.text = data.itemRightName
                // Only a rightArrowFlag of exactly 1 shows the arrow; 0 or any other value hides
                // it.
                binding.vArrow.visibility = if (data.rightArrowFlag == 1) View.VISIBLE else View.GONE

                // These two codes overwrite the server-given itemRightName set just above with
                // values read on the device.
                if (data.itemCode == "clearCache") {
                    binding.tvRight.text = VestCacheDataManagerUtil.getTotalCacheSize(context, false)
                } else if (data.itemCode == "checkUpdate") {
                    // If anything here throws, the exception is printed and the row keeps whatever
                    // right text was already set.
                    try {
                        val versionName = context.packageManager.getPackageInfo(
                            context.packageName, 0
                        ).versionName
                        val str = "v${versionName}"
                        binding.tvRight.text = str
                        // Each bind of this row sends a new update request; the vNewApp mark shows
                        // only when the response's userPageUpgradeTipsFlag is 1 and is hidden
                        // otherwise, including for a null response.
                        VestRequest.getAppUpdate().request {
                            if (it?.userPageUpgradeTipsFlag == 1) {
                                binding.vNewApp.visibility = View.VISIBLE
                            } else {
                                binding.vNewApp.visibility = View.GONE
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Every row gets this click first; the two switch rows below set the root's click
                // listener to null, so only their switch reacts.
                binding.root.setSingleClick {
                    VestMineFragmentMineItemBinderConvertClosure1x2(data).invoke(it)
                }

                // Clearing the listener before isChecked is assigned keeps a recycled switch from
                // firing the previous row's listener and sending a request for the new row's
                // initial state.
                binding.swBtn.setOnCheckedChangeListener(null)
                when (data.itemCode) {
                    "userRecommend" -> {
                        // The listener captures this bean, so the other flag it sends is whatever
                        // the bean holds at toggle time.
                        var userBean = VestManager.userBean
                        binding.swBtn.visibility = View.VISIBLE
                        binding.swBtn.isChecked = (userBean.recommendFlag == 1)
                        val mCheckedListener: (CompoundButton, Boolean) -> Unit = { it: CompoundButton, isChecked: Boolean ->
                            debugLog("mCheckedListener id=${it.id} isChecked=${isChecked}", "@@")
                            VestRequest.saveUserPrivacySwitchConfig(
                                messageNotifyFlag = userBean.messageNotifyFlag, //消息推送： 0-关闭，1-开启
                                personalRecommendationFlag = if (isChecked) 1 else 0 //推荐活动： 0-关闭，1-开启
                            ).request {
                                // The local flag and the user-info refresh are updated inside the
                                // request callback, not when the switch itself changes.
                                userBean.recommendFlag = if (isChecked) 1 else 0
                                XThemeManger.mProxy?.refreshUserInfo()
                            }
                        }
                        binding.swBtn.setOnCheckedChangeListener(mCheckedListener)
                        binding.root.setOnClickListener(null)

                    }

                    "messageNotify" -> {
                        var userBean = VestManager.userBean
                        binding.swBtn.visibility = View.VISIBLE
                        binding.swBtn.isChecked = (userBean.messageNotifyFlag == 1)
                        val mCheckedListener: (CompoundButton, Boolean) -> Unit = { it: CompoundButton, isChecked: Boolean ->
                            debugLog("mCheckedListener id=${it.id} isChecked=${isChecked}", "@@")
                            VestRequest.saveUserPrivacySwitchConfig(
                                messageNotifyFlag = if (isChecked) 1 else 0, //消息推送： 0-关闭，1-开启
                                personalRecommendationFlag = userBean.recommendFlag //推荐活动： 0-关闭，1-开启
                            ).request {
                                // Same pattern as the recommend switch, with the roles of the two
                                // flags swapped.
                                userBean.messageNotifyFlag = if (isChecked) 1 else 0
                                XThemeManger.mProxy?.refreshUserInfo()
                            }
                        }
                        binding.swBtn.setOnCheckedChangeListener(mCheckedListener)
                        binding.root.setOnClickListener(null)
                    }

                    else -> {
                        // Ordinary rows hide the switch and keep the null listener set above, so a
                        // recycled toggle row brings no listener along.
                        binding.swBtn.visibility = View.GONE
                    }
                }
            }
        }
    }
}
