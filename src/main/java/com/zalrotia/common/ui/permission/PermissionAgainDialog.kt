/*
 * Shows a non-cancelable dialog that explains why some permissions are needed. It is built from
 * two arguments: a JSON array of permission strings and a function name. initView turns the
 * permissions into an HTML subtitle that names each one. It then shows either an allow button or a
 * go-to-settings button, depending on whether the system says a rationale should be shown for the
 * first permission. Each button clears clickEmptyView, dismisses the dialog and then calls the
 * listener. onDismiss reports a refusal only when no button was pressed.
 */
package com.zalrotia.common.ui.permission

import android.Manifest
import android.content.DialogInterface
import android.view.View
import com.alibaba.fastjson.JSON
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.databinding.FragmentDialogPermissionBinding
import com.zalrotia.common.manager.PermissionManager
import com.zalrotia.freehappy.R
import com.cyvozo.base.setHtmlText
import com.cyvozo.ext.getConstraintLayoutLayoutParams
import com.cyvozo.ext.isNull
import com.xy.xframework.extensions.setSingleClick

class PermissionAgainDialog : MBBaseDialog<FragmentDialogPermissionBinding>() {
    var functionName = ""
    var permissions: List<String> = mutableListOf()
    var listener: ClickAllowListener? = null
    /**
     * Stays true until a button is pressed, so onDismiss treats every other dismissal as a
     * refusal.
     */
    var clickEmptyView = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_dialog_permission
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun initView() {
        functionName = arguments?.getString("functionName")?: ""
        val requestPermission = arguments?.getString("requestPermission")
        // Both arguments must be non-blank, otherwise the dialog closes at once without showing
        // anything.
        if (requestPermission?.isNotBlank() == true && functionName.isNotBlank()) {
            try {
                // If parsing fails, permissions keeps its previous value, and an empty list leads
                // to the dismissal below.
                permissions = JSON.parseArray(requestPermission, String::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (permissions.isEmpty()) {
                dismissAllowingStateLoss()
                return
            }
            var subtitle = ""
            val permissionName0 = PermissionManager.permissionNameMap[permissions[0]]
            for (per in permissions) {
                val permissionName = PermissionManager.permissionNameMap[per]
                // The first name opens with 需要 and later ones are joined with 和, so two
                // permissions give 需要[first]和[second] followed by the suffix, with each name in
                // red.
                if (subtitle.isNull()) {
                    subtitle = "需要<font color='#F83F19'>$permissionName</font>"
                } else {
                    subtitle += "和<font color='#F83F19'>$permissionName</font>"
                }
            }
            subtitle += "权限才能为你提供以下服务"

            if (permissionName0 == Manifest.permission.SYSTEM_ALERT_WINDOW) {
                binding.secondIcon.setImageResource(R.drawable.common_permission_bg_float)
            } else {
                binding.secondIcon.setImageResource(R.drawable.common_permission_bg)
            }
            // 判断第一个权限是否被拒绝了
            val isShow = permissions.firstOrNull()?.let { shouldShowRequestPermissionRationale(it) } ?: true
            // 显示去设置
            if (isShow) {
                // A rationale can be shown, so the permission can still be requested and the allow
                // button replaces the settings button.
                binding.secondButton.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
            } else {
                // No rationale is available, so the settings button is shown and the refuse button
                // is anchored to the start of btnAgainSetting.
                binding.secondButton.visibility = View.VISIBLE
                binding.titleText.visibility = View.GONE
                (binding.btnAgainRefuse.getConstraintLayoutLayoutParams())?.apply {
                    this.endToStart = R.id.btnAgainSetting
                }
            }

            binding.secondButton.setSingleClick {
                clickEmptyView = false
                // The settings screen is opened before the dialog dismisses, and the listener is
                // told only afterwards.
                PermissionManager.openSetting(requireActivity())
                dismissAllowingStateLoss()
                listener?.turn2Setting()
            }
            binding.btnAgainRefuse.setSingleClick {
                clickEmptyView = false
                dismissAllowingStateLoss()
                listener?.clickRefuse()
            }
            binding.titleText.setSingleClick {
                clickEmptyView = false
                dismissAllowingStateLoss()
                listener?.clickAllow()
            }
            binding.secondLayout.visibility = View.GONE
            binding.firstLayout.visibility = View.VISIBLE
            binding.tvAgainTitle.setHtmlText(subtitle)
            binding.tvConfirm.text = "· $functionName"
        } else {
            dismissAllowingStateLoss()
        }
    }

    override fun initListener() {
    }

    /**
     * clickEmptyView separates a dismissal caused by a button from any other close, so clickRefuse
     * is not sent twice after the refuse button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (clickEmptyView) {
            listener?.clickRefuse()
        }
    }
}
