package com.zalrotia.common.ui.dialog

import android.os.Bundle
import android.view.View
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.databinding.DialogDeleteConfimBinding
import com.zalrotia.freehappy.R
import com.xy.xframework.extensions.setSingleClick

/**
 * 注销确认弹窗：左/右按钮回调 false/true，回调返回 true 时关闭弹窗；
 * mode 为 "2"（设备已注销）时不可取消，只留右侧按钮
 */
class DeleteConfirmDialog : MBBaseDialog<DialogDeleteConfimBinding>() {

    private var btnCallBack: ((Boolean) -> Boolean)? = null

    override fun getLayoutId(): Int = R.layout.dialog_delete_confim

    override fun initView() {
        super.initView()
        val args = arguments
        val title = args?.getString(KEY_TITLE).orEmpty()
        val content = args?.getString(KEY_CONTENT).orEmpty()
        val leftText = args?.getString(KEY_LEFT).orEmpty()
        val rightText = args?.getString(KEY_RIGHT).orEmpty()
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvContent.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        binding.btnLeft.text = leftText
        binding.btnRight.text = rightText
        binding.btnLeft.visibility = if (leftText.isEmpty() || isDeviceDeleted()) View.GONE else View.VISIBLE
    }

    override fun initListener() {
        binding.btnLeft.setSingleClick { onBtnClick(false) }
        binding.btnRight.setSingleClick { onBtnClick(true) }
    }

    private fun onBtnClick(right: Boolean) {
        val dismiss = btnCallBack?.invoke(right) ?: true
        if (dismiss) dismissAllowingStateLoss()
    }

    private fun isDeviceDeleted() = arguments?.getString("mode") == "2"

    override fun cancelable(): Boolean = !isDeviceDeleted()

    fun putString(key: String, value: String?): DeleteConfirmDialog {
        getDialogArgument().putString(key, value)
        return this
    }

    fun setBtnCallBack(block: (Boolean) -> Boolean): DeleteConfirmDialog {
        btnCallBack = block
        return this
    }

    override fun getPageName() = "注销确认弹窗"

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_CONTENT = "content"
        private const val KEY_LEFT = "leftText"
        private const val KEY_RIGHT = "rightText"

        /** 设备已注销弹窗是否正在展示 */
        var showed = false

        fun newInstance(title: String, content: String, leftText: String, rightText: String): DeleteConfirmDialog {
            val dialog = DeleteConfirmDialog()
            dialog.arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_CONTENT, content)
                putString(KEY_LEFT, leftText)
                putString(KEY_RIGHT, rightText)
            }
            return dialog
        }
    }
}
