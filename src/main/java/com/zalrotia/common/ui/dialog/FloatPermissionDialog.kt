package com.zalrotia.common.ui.dialog

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.databinding.DialogFloatPermissionBinding
import com.zalrotia.freehappy.R
import com.xy.xframework.extensions.setSingleClick

/**
 * 悬浮窗权限引导弹窗：锁屏组件需要悬浮窗权限，确认后打开系统的悬浮窗权限设置页
 */
class FloatPermissionDialog : MBBaseDialog<DialogFloatPermissionBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_float_permission

    override fun initView() {
        super.initView()
        binding.tvTitle.setText(R.string.float_permission_title)
        binding.tvContent.setText(R.string.float_permission_content)
    }

    override fun initListener() {
        binding.ivClose.setSingleClick { dismissAllowingStateLoss() }
        binding.btnConfirm.setSingleClick {
            val context = requireContext()
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${context.packageName}")
            )
            runCatching { startActivity(intent) }.onFailure {
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
                )
            }
            dismissAllowingStateLoss()
        }
    }

    override fun getPageName() = "悬浮窗权限弹窗"
}
