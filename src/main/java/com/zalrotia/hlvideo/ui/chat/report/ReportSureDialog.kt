/*
 * Confirms a report before it is sent. The user id, reason id and reason text are held as strings
 * in the arguments. Confirming passes them to ReportViewModel.report. The dialog stays open until
 * the view model emits a message, which is handed to o.i and then closes the dialog. Cancel closes
 * the dialog without sending anything.
 */
package com.zalrotia.hlvideo.ui.chat.report

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.zalrotia.common.base.MBBaseDialogFragment
import com.zalrotia.common.databinding.DialogReportSureBinding
import com.zalrotia.freehappy.R
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick

import f.k.a.o

/**
 * 举报
 */
class ReportSureDialog() :
    MBBaseDialogFragment<DialogReportSureBinding, XThemeBaseViewModel>() {
    private val viewModel: ReportViewModel by viewModels<ReportViewModel>()


    /**
     * ReportDialog supplies these values. Any of them may be null, and a null is stored as is.
     */
    constructor(
        userId: String?,
        reportId: String?,
        reportContent: String?
    ) : this() {
        val bundle = Bundle()
        bundle.putString("userId", userId)
        bundle.putString("reportId", reportId)
        bundle.putString("reportContent", reportContent)
        arguments = bundle
    }

    override fun getLayoutId(): Int = R.layout.dialog_report_sure

    override fun getMargin(): Int = (80.dpToPx())

    override fun initListener() {

        binding.sureText.setSingleClick {
            // The values are read from the arguments at click time, so any missing key gives null,
            // and that null goes to report.
            val userId = arguments?.getString("userId")
            val reportId = arguments?.getString("reportId")
            val reportContent = arguments?.getString("reportContent")
            viewModel.report(userId, reportId, reportContent)
        }

        binding.cancelText.setSingleClick {
            dismissAllowingStateLoss()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each emitted message closes the dialog, whether or not the report went through.
        viewModel.getMessage().observe(this, Observer {
            o.i(it)
            dismissAllowingStateLoss()
        })
    }
}
