/*
 * Lets the user request account deletion behind an agreement checkbox and a confirmation dialog,
 * then shuts the app down once the view model reports success. The checkbox toggles boxChecked and
 * dims or brightens the continue background. Tapping continue while it is unchecked shows a prompt
 * instead of the dialog. SettingViewModel.deleteAccount sends the request, and deleteSucceed
 * drives the result handling.
 */
package com.zalrotia.common.ui.setting

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.bean.UserInfo
import com.zalrotia.common.databinding.ActivityDeleteAccountBinding
import com.zalrotia.common.manager.UserDataStoreManager
import com.zalrotia.common.manager.UserManager
import com.zalrotia.common.ui.dialog.DeleteConfirmDialog
import com.zalrotia.freehappy.R
import com.cyvozo.ext.launchDefaultCatch
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.lifecycle.ActivityManager
import f.k.a.o
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlin.system.exitProcess

@Route(path = "/app/DeleteAccountActivity")
class DeleteAccountActivity : MBBaseActivity<ActivityDeleteAccountBinding, SettingViewModel>() {

    /**
     * Holds the agreement checkbox state; only the check image click changes it, and the continue
     * button reads it.
     */
    private var boxChecked = false

    override fun getLayoutId(): Int = R.layout.activity_delete_account
    override fun getPageName(): String = "注销账号"

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        initClickListener()
    }

    private fun initClickListener() {
        binding.backImage.setSingleClick {
            finish()
        }
        binding.agreeText.setSingleClick {

        }
        binding.continueText.setSingleClick {
            if (!boxChecked) {
                o.i("请先阅读并勾选同意账号注销重要提示")
                binding.continueBgView.alpha = 0.3f
            } else {
                DeleteConfirmDialog.newInstance(
                    "是否注销账号？",
                    "若审核通过，15天内您的账号将被注\n销成功。注销完成后，该设备无法再\n次注册或使用此APP，请您谨慎操作",
                    "确认",
                    "取消"
                ).setBtnCallBack {
                    // deleteAccount runs only when the callback receives false; true is returned
                    // to the dialog for every answer.
                    if (!it) {
                        viewModel.deleteAccount()
                    }
                    true
                }.show(this)
            }
        }
        binding.checkImage.setOnClickListener {
            if (boxChecked) {
                boxChecked = false
                binding.checkImage.setImageResource(R.drawable.ic_check_normal)
                binding.continueBgView.alpha = 0.3f
            } else {
                boxChecked = true
                binding.checkImage.setImageResource(R.drawable.ic_check_select)
                binding.continueBgView.alpha = 1f
            }
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.deleteSucceed.observe(this) {
            if (it) {
                // Local user data is reset and every activity is finished before the process is
                // killed, so no screen stays open with the deleted account.
                UserDataStoreManager.update()
                UserManager.updateUserInfo(UserInfo())
                ActivityManager.finishAllActivity()
                GlobalScope.launchDefaultCatch {
                    // GlobalScope outlives the finished activities, so the 500 ms wait still
                    // reaches exitProcess.
                    delay(500)
                    exitProcess(0)
                }
            } else {
                o.i("注销失败,请稍后重试")
            }
        }
    }

}
