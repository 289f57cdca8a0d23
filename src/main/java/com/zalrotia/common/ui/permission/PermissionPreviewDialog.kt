/*
 * Shows a pre-permission explanation dialog built from two fragment arguments: a feature name and
 * a JSON array of permission strings. initView parses the array and turns each permission into a
 * highlighted display name through PermissionManager.permissionNameMap. It then reads
 * DataStoreManager.permissionDenyList to show either an allow button or a button that opens system
 * settings. The caller's ClickAllowListener is told the outcome, and onDismiss reports a refusal
 * whenever no button cleared clickEmptyView first.
 */
package com.zalrotia.common.ui.permission

import android.Manifest
import android.content.DialogInterface
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.alibaba.fastjson.JSON
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.databinding.FragmentDialogPermissionBinding
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.manager.PermissionManager
import com.zalrotia.freehappy.R
import com.cyvozo.base.setHtmlText
import com.cyvozo.ext.getConstraintLayoutLayoutParams
import com.cyvozo.ext.isNull
import com.xy.xframework.extensions.setSingleClick

class PermissionPreviewDialog : MBBaseDialog<FragmentDialogPermissionBinding>() {

    var functionName = ""
    var permissions: List<String> = mutableListOf()
    var listener: ClickAllowListener? = null
    /**
     * Stays true until a button is tapped, so onDismiss can tell a dismissal with no button tap
     * from one a button has already reported.
     */
    var clickEmptyView = true

    override fun getLayoutId(): Int = R.layout.fragment_dialog_permission

    override fun cancelable(): Boolean {
        return false
    }

    override fun initView() {
        functionName = arguments?.getString("functionName") ?: ""

        val permissionString = arguments?.getString("requestPermission")
        // With no permissions or no feature name there is nothing to show, so the dialog closes at
        // once.
        if (permissionString.isNullOrBlank() || functionName.isBlank()) {
            dismissAllowingStateLoss()
            return
        }
        // If parsing fails, the list keeps its initial empty value and the check below closes the
        // dialog.
        try {
            permissions = JSON.parseArray(permissionString, String::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (permissions.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        // Only the first permission decides which illustration is shown further down.
        val singlePermission = PermissionManager.permissionNameMap[permissions[0]]
        var permissionMsg = ""
        // isNull on the growing message chooses between the opening phrase and the 和 joiner, and
        // each name is wrapped in a red font tag for setHtmlText.
        permissions.forEach { permission ->
            val permissionName = PermissionManager.permissionNameMap[permission]
            if (permissionMsg.isNull()) {
                permissionMsg =
                    "使用该功能,需要开启<font color='#F83F19'>${permissionName}</font>"
            } else {
                permissionMsg += "和<font color='#F83F19'>${permissionName}</font>"
            }

        }
        permissionMsg += "权限"
        if (singlePermission == Manifest.permission.SYSTEM_ALERT_WINDOW) {
            binding.secondIcon.setImageResource(R.drawable.common_permission_bg_float)
        } else {
            binding.secondIcon.setImageResource(R.drawable.common_permission_bg)
        }
        binding.secondLayout.visibility = View.VISIBLE
        binding.firstLayout.visibility = View.GONE
        binding.sixthButton.text = functionName
        binding.tvDesc.setHtmlText(permissionMsg)
        binding.tvDesc.movementMethod = ScrollingMovementMethod()
        binding.tvDesc.highlightColor = Color.TRANSPARENT

        var showSetting = true
        // The first permission marked 1 or 2 in the deny list decides the mode and stops the loop.
        // A 1 defers to shouldShowRequestPermissionRationale, a 2 forces the settings path, and
        // with no mark the allow button stays.
        run breaking@{
            permissions.forEach { permission ->
                val permissionDenyList = DataStoreManager.permissionDenyList
                if (permissionDenyList[permission] == 1) {
                    //禁锢（禁锢后不是完全禁止）
                    showSetting = shouldShowRequestPermissionRationale(permission)
                    return@breaking
                } else if (permissionDenyList[permission] == 2) {//无法申请
                    showSetting = false
                    return@breaking
                }
            }
        }


        // Each button clears clickEmptyView before dismissing, so onDismiss does not send a second
        // clickRefuse.
        binding.messageText.setSingleClick {
            clickEmptyView = false
            PermissionManager.openSetting(requireActivity())
            dismissAllowingStateLoss()
            listener?.turn2Setting()
        }

        binding.btnRefuse.setSingleClick {
            clickEmptyView = false
            dismissAllowingStateLoss()
            listener?.clickRefuse()
        }

        binding.thirdButton.setSingleClick {
            clickEmptyView = false
            dismissAllowingStateLoss()
            listener?.clickAllow()
        }

        if (showSetting) {//只能申请
            binding.messageText.visibility = View.GONE
            binding.thirdButton.visibility = View.VISIBLE
        } else {//只能跳转设置
            binding.messageText.visibility = View.VISIBLE
            binding.thirdButton.visibility = View.GONE
            // With the allow button hidden, the refuse button is re-anchored to btnSetting.
            binding.btnRefuse.getConstraintLayoutLayoutParams()?.endToStart =
                R.id.btnSetting
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (clickEmptyView) {
            listener?.clickRefuse()
        }
    }

    override fun initListener() {

    }
}
