/*
 * Lets the user pick a reason for reporting a chat user, then hands that choice to
 * ReportSureDialog. The chat user arrives in the arguments and fills the header. initView asks
 * ReportViewModel for the reasons, and the observer set in initViewObservable loads them into
 * ReportAdapter. Clicking a row changes the selection. Clicking the report button closes this
 * dialog and opens the confirmation dialog with the user id and the selected reason.
 */
package com.zalrotia.hlvideo.ui.chat.report

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.zalrotia.common.base.MBBaseDialogFragment
import com.zalrotia.common.databinding.DialogReportBinding
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.ui.chat.bean.ChatBean
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.loadImageRound
import com.xy.xframework.extensions.setSingleClick

/**
 * 举报
 */
class ReportDialog() : MBBaseDialogFragment<DialogReportBinding, XThemeBaseViewModel>() {
    private val viewModel: ReportViewModel by viewModels<ReportViewModel>()
    lateinit var adapter: ReportAdapter


    /**
     * The ChatBean is kept in the arguments under "data" so that it is still there when the
     * framework recreates the fragment through the no-arg constructor.
     */
    constructor(data: ChatBean) : this() {
        val bundle = Bundle()
        bundle.putParcelable("data", data)
        arguments = bundle
    }

    override fun getLayoutId(): Int = R.layout.dialog_report

    override fun getMargin(): Int = (80.dpToPx())

    override fun initListener() {
        // initListener uses the lateinit adapter, so it relies on initView having created it
        // first.
        adapter.setOnItemClickListener { _, _, pos ->
            adapter.setSelect(pos)
        }
        binding.closeImage.setSingleClick {
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        super.initView()
        adapter = ReportAdapter()
        binding.recyclerView.adapter = adapter
        // The report button gets a click handler only when a ChatBean is present under "data".
        arguments?.getParcelable<ChatBean>("data")?.let { chat ->
            binding.ivUserHead.loadImageRound(chat.userAvatarUrl, 5)
            binding.userNameText.text = chat.userNickName
            binding.userIdText.text = "uid:${chat.userId}"
            binding.reportText.setSingleClick {
                // The selected reason is read before dismissing. The user id is passed on as a
                // string.
                val bean = adapter.selectItem
                dismissAllowingStateLoss()
                ReportSureDialog(
                    "${chat.userId}",
                    bean.reportId,
                    bean.reportContent
                ).show(activity)
            }
        }

        // The result does not come back here. It comes through the LiveData observed in
        // initViewObservable.
        viewModel.getReportContentList()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.getReportList().observe(this, Observer {
            // Replaces the whole list of reasons. The selection index in the adapter is kept as it
            // was.
            adapter.setList(it)
        })
    }
}
