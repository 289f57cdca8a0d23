/*
 * Shows each report reason in a row and tracks a single selected row by its index. setSelect
 * stores the index and redraws all rows so the check icon is lit only on that row, and selectItem
 * returns the reason at that index.
 */
package com.zalrotia.hlvideo.ui.chat.report

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.common.databinding.ItemReportBinding
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.ui.chat.bean.ReportBean

class ReportAdapter : BaseAdapter<ReportBean, ItemReportBinding>(R.layout.item_report) {

    /**
     * Starts at 0, so the first row is shown as selected before any click.
     */
    var position = 0

    override fun convert(holder: BaseDataBindingHolder<ItemReportBinding>, item: ReportBean) {
        holder.dataBinding?.apply {
            contentText.text = item.reportContent
            checkIcon.isSelected = position == holder.adapterPosition
        }

    }

    val selectItem: ReportBean
        get() {
            return this@ReportAdapter.data[position]
        }

    fun setSelect(pos: Int) {
        position = pos
        notifyDataSetChanged()
    }
}
