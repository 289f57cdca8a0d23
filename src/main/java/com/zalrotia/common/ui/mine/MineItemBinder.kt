/*
 * Binds one personal-center function entry to its row and decides what tapping or toggling it
 * does, mostly keyed on itemCode. convert fills in the name, icon, right-hand text and arrow,
 * overrides the right text for the cache and update entries, installs the click dispatcher and
 * then configures the switch. Rows are recycled, so each bind resets the switch listener and
 * visibility. Switch entries send both privacy flags together and update the local user info in
 * the request callback.
 */
package com.zalrotia.common.ui.mine

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xy.vest.ui.activity.BaseBindingItemBinder
import com.zalrotia.common.bean.UserCenterFuncBean
import com.zalrotia.common.databinding.ItemTabMineFuncInfoBinding
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.request
import com.zalrotia.common.manager.UserManager
import com.zalrotia.common.network.Request
import com.zalrotia.common.util.AppUpdateUtil
import com.zalrotia.common.util.CacheDataManagerUtil
import com.zalrotia.freehappy.R
import com.cyvozo.base.loadBgDrawable
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.setSingleClick
import com.xy.common.ext.showToast

class MineItemBinder(val mLifecycleOwner: LifecycleOwner) : BaseBindingItemBinder<UserCenterFuncBean, ItemTabMineFuncInfoBinding>() {

    override fun getLayoutId(): Int = R.layout.item_tab_mine_func_info

    override fun convert(holder: BaseDataBindingHolder<ItemTabMineFuncInfoBinding>, data: UserCenterFuncBean) {
        holder.dataBinding?.let { binding ->
            val context = binding.root.context
            binding.name.text = data.itemName
            binding.vIcon.loadBgDrawable(data.iconUrl)
            binding.rightText.text = data.itemRightName
            // The arrow shows only when rightArrowFlag is exactly 1; null or any other value hides
            // it.
            binding.arrow.visibility = if (data.rightArrowFlag != null && data.rightArrowFlag == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (data.itemCode == "clearCache") {
                // Replaces the itemRightName set above with the current cache size.
                binding.rightText.text = CacheDataManagerUtil.getTotalCacheSize(context, false)
            } else if (data.itemCode == "checkUpdate") {
                try {
                    // getPackageInfo can throw for an unknown package; the catch below covers that
                    // and any failure while starting the request.
                    val info = context.packageManager.getPackageInfo(context.packageName, 0)
                    binding.rightText.text = "v${info.versionName}"

                    Request.getAppUpdate().request {
                        // The badge shows only when the response's userPageUpgradeTipsFlag equals
                        // 1; a null response hides it.
                        binding.newAppBadge.visibility = if (it?.userPageUpgradeTipsFlag == 1) View.VISIBLE else View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            binding.root.setSingleClick {
                when(data.itemCode) {
                    "checkUpdate" -> {
                        Request.getAppUpdate().request {
                            // A null result counts as no newer version, and only a toast is shown.
                            if (it == null) {
                                "已经是最新版本！".showToast()
                            } else {
                                AppUpdateUtil.getUpdateDialog(it, true)?.show(mLifecycleOwner)
                            }
                        }
                    }
                    "userAgg" -> {
                        XThemeAgreementManager.getUserAgreement()?.navigation()
                    }
                    "privacyPolicy" -> {
                        XThemeAgreementManager.getPrivacyPolicyAgreement()?.navigation()
                    }
                    else -> {
                        // Entries without a special itemCode open the settings route when the name
                        // matches; otherwise they use their own routerLink, and a null link does
                        // nothing.
                        if (data.itemName == "设置") {
                            "/app/SettingActivity".navigation()
                        } else {
                            data.routerLink?.navigation()
                        }
                    }
                }
            }

            // Cleared before isChecked is set, so restoring a recycled row does not fire the
            // previous item's listener and send a save request.
            binding.switchButton.setOnCheckedChangeListener(null)
            when(data.itemCode) {
                "messageNotify" -> {
                    binding.switchButton.visibility = View.VISIBLE
                    binding.switchButton.isChecked = UserManager.getUserInfo().messageNotifyFlag == 1
                    binding.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
                        debugLog("mCheckedListener id=${buttonView.id} isChecked=$isChecked", tag = "@@")
                        // The other flag is read from the current user info so that both are sent
                        // together; the local flag changes only in the callback.
                        Request.saveUserPrivacySwitchConfig(if (isChecked) 1 else 0, UserManager.getUserInfo().recommendFlag).request {
                            UserManager.getUserInfo().messageNotifyFlag = if (isChecked) 1 else 0
                        }
                    }
                    // Drops the row click installed above, which leaves the switch as this entry's
                    // only control.
                    binding.root.setOnClickListener(null)
                }
                "userRecommend" -> {
                    binding.switchButton.visibility = View.VISIBLE
                    binding.switchButton.isChecked = UserManager.getUserInfo().recommendFlag == 1
                    binding.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
                        debugLog("mCheckedListener id=${buttonView.id} isChecked=$isChecked", tag = "@@")
                        Request.saveUserPrivacySwitchConfig(UserManager.getUserInfo().messageNotifyFlag, if (isChecked) 1 else 0).request {
                            UserManager.getUserInfo().recommendFlag = if (isChecked) 1 else 0
                        }
                    }
                    binding.root.setOnClickListener(null)
                }
                else -> {
                    binding.switchButton.visibility = View.GONE
                }
            }
        }
    }
}
