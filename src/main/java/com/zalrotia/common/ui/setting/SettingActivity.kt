/*
 * Builds a settings screen whose switches and rows are tied to stored flags and cached user info.
 * The sign-calendar row flips its switch and the DataStoreManager flag. It applies the change at
 * once when both calendar permissions are granted, and otherwise only when
 * BusinessManager.signReminder passes true to its callback. The system-message and recommendation
 * rows share one listener that sends both states together. The cache row shows the total size,
 * asks for confirmation, clears the cache off the main thread and refreshes the label, and the
 * delete-account row appears only for logged-in users.
 */
package com.zalrotia.common.ui.setting

import android.Manifest
import android.view.View
import android.widget.CompoundButton

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.databinding.ActivitySettingBinding
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.request
import com.zalrotia.common.manager.BusinessManager
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.manager.PermissionManager
import com.zalrotia.common.manager.UserManager
import com.zalrotia.common.network.Request
import com.zalrotia.common.util.CacheDataManagerUtil
import com.cyvozo.component.dialog.XThemeCommonDialog
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.launchMainCatch
import com.cyvozo.ext.withContextMain
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.setSingleClick

import f.k.a.o

import kotlinx.coroutines.delay

/** 设置 */
@Route(path = "/app/SettingActivity")
class SettingActivity : MBBaseActivity<ActivitySettingBinding, SettingViewModel>() {
    override fun getPageName(): String {
        return "设置"
    }

    override fun getPageCode(): String {
        return "settingPage"
    }

    override fun getLayoutId(): Int = com.zalrotia.freehappy.R.layout.activity_setting

    override fun showTitleBar(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        titleBarView?.setTitle("设置")
        binding.sbSignCalendar.isChecked = DataStoreManager.signCalendarRemind
        binding.layoutSignCalendarRemind.setSingleClick(1000) {
            lifecycleScope.launchMainCatch {
                // The target state is the inverse of the switch as shown now, computed once so the
                // local path and the callback apply the same value.
                val isChecked = !binding.sbSignCalendar.isChecked
                var isClickEdit = false
                // With both calendar permissions granted, the change is applied at once and
                // isClickEdit records it, so the callback below does not repeat the update or the
                // second o.i call.
                if ((PermissionManager.isGranted(Manifest.permission.READ_CALENDAR) &&
                                PermissionManager.isGranted(Manifest.permission.WRITE_CALENDAR))
                ) {
                    isClickEdit = true
                    binding.sbSignCalendar.isChecked = isChecked
                    DataStoreManager.signCalendarRemind = isChecked
                    if (isChecked) {
                        o.i("添加成功")
                    } else {
                        o.i("删除成功")
                    }
                    delay(500)
                }
                // The request is sent in both cases, with "1" for on and "0" for off; without both
                // permissions, the switch and stored flag change only if the callback receives
                // true.
                BusinessManager.signReminder(if (isChecked) "1" else "0") {
                    if (it && !isClickEdit) {
                        binding.sbSignCalendar.isChecked = isChecked
                        DataStoreManager.signCalendarRemind = isChecked
                        if (isChecked) {
                            o.i("添加成功")
                        } else {
                            o.i("删除成功")
                        }
                    }
                }
            }
        }
        // Initial states are set before the listener is attached below, so seeding them sends no
        // request.
        binding.sbSystemMsg.isChecked = UserManager.getUserInfo().messageNotifyFlag == 1
        binding.sbPersonalRecommendation.isChecked = UserManager.getUserInfo().recommendFlag == 1
        // A row click flips its switch, which fires mCheckedListener just as a direct toggle
        // would.
        binding.layoutSystemMag.setSingleClick { binding.sbSystemMsg.isChecked = !binding.sbSystemMsg.isChecked }
        binding.layoutPersonalRecommentdation.setSingleClick { binding.sbPersonalRecommendation.isChecked = !binding.sbPersonalRecommendation.isChecked }
        binding.sbSystemMsg.setOnCheckedChangeListener(mCheckedListener)
        binding.sbPersonalRecommendation.setOnCheckedChangeListener(mCheckedListener)

        //缓存大小
        binding.tvCacheSize.text = CacheDataManagerUtil.getTotalCacheSize(this, false)
        binding.layoutClearCache.setSingleClick {
            // When the clicked view has no context, the handler returns without showing the
            // dialog.
            val context = it.context ?: return@setSingleClick
            XThemeCommonDialog.newInstance(
                null,
                "是否要清除缓存？",
                "取消",
                "清除",
                cancelable = false
            )
                .setBtnBlock onSetListener@{
                    // Only the "rightOrDown" result clears the cache; any other result does
                    // nothing in this block.
                    if (it == "rightOrDown") {
                        lifecycleScope.launchDefaultCatch {
                            // Clearing runs in a default-dispatcher coroutine, and the size label
                            // is then updated back on the main thread.
                            CacheDataManagerUtil.clearAllCache(context)
                            withContextMain {
                                binding.tvCacheSize.text =
                                    CacheDataManagerUtil.getTotalCacheSize(context, true)
                            }
                        }
                    }
                }
                .showDialog(this@SettingActivity)
        }

        //删除账号
        binding.clDelete.visibility = if (UserManager.isLogin) View.VISIBLE else View.GONE
        binding.clDelete.setSingleClick { "/app/DeleteAccountActivity".navigation() }
    }

    /**
     * 系统信息通知和个性化推荐监听
     */
    private val mCheckedListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, checked ->
            debugLog("mCheckedListener id=" + buttonView.id + " isChecked=" + checked, "@@")
            // Both states are read from the switches rather than from checked, so toggling either
            // switch sends the full pair; for example, turning recommendations off while messages
            // are on sends 1 and 0.
            val msgState = if (binding.sbSystemMsg.isChecked) 1 else 0
            val recommendState: Int = if (binding.sbPersonalRecommendation.isChecked) 1 else 0
            Request.saveUserPrivacySwitchConfig(msgState, recommendState).request {
                // The cached flags change only inside the block passed to request, and initView
                // reads these same flags to seed the switches.
                UserManager.getUserInfo().messageNotifyFlag = msgState
                UserManager.getUserInfo().recommendFlag = recommendState
            }
        }

}
