/*
 * Shows a fully dimmed guide dialog whose title and scrollable content come from the fragment
 * arguments. Refusing closes the hosting activity, while agreeing sets
 * DataStoreManager.isShowChatPrivacyDialog to false and then dismisses the dialog.
 */
package com.zalrotia.hlvideo.ui.chat.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod

import com.zalrotia.common.base.MBBaseDialogFragment
import com.zalrotia.common.databinding.DialogChatGuideBinding
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.freehappy.R
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.xframework.extensions.setSingleClick

class ChatGuideDialog() : MBBaseDialogFragment<DialogChatGuideBinding, XThemeBaseViewModel>() {

    /**
     * The values go into arguments rather than fields, so they come back when the system recreates
     * the fragment through the no-arg constructor.
     */
    constructor(title: String?, content: String?) : this() {
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("content", content)
        arguments = bundle
    }

    override fun getLayoutId(): Int = R.layout.dialog_chat_guide

    override fun initListener() {

        binding.btnRefuse.setSingleClick {
            activity?.finish()
        }
        binding.btnAgree.setSingleClick {
            DataStoreManager.isShowChatPrivacyDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        binding.tvTitle.text = arguments?.getString("title")
        // Lets long content scroll inside the text view.
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvContent.text = arguments?.getString("content")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A dim amount of 1.0 fully darkens the screen behind the dialog.
        dialog?.window?.setDimAmount(1.0f)
    }
}
