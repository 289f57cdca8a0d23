/*
 * Delete click for one diary row. It calls quickClose on binding.e and shows a confirmation dialog
 * carrying the adapter's pageCode. Only the "right" button passes the item to deleteBack and then
 * removes the row.
 */
package com.xy.vest.ui.activity

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.vest.databinding.VestItemDiaryDetailListBinding
import com.xy.vest.bean.VestDiaryDetailListBean
import com.xy.vest.ui.dialog.VestCommonDialog

/**
 * 删除点击监听
 */
class VestDiaryDetailActivityVestDiaryDetailAdapterConvertClosure1x2(
    private val binding: VestItemDiaryDetailListBinding,
    private val adapter: VestDiaryDetailActivity.VestDiaryDetailAdapter,
    private val item: VestDiaryDetailListBean,
    private val holder: BaseDataBindingHolder<VestItemDiaryDetailListBinding>
) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.e.quickClose()
        VestCommonDialog.newInstance()
            .putString("title", "您确认要删除该日记吗？")
            .putString("pageCode",adapter.pageCode)
            .setBtnBlock {
                if (it == "right") {
                    // deleteBack runs before removeAt, so the callback receives the item while it
                    // is still in the adapter.
                    adapter.deleteBack?.invoke(item)
                    // layoutPosition is read when the dialog is confirmed, not when the click
                    // happened.
                    adapter.removeAt(holder.layoutPosition)
                }
            }.showDialog(adapter.activity)
    }
}
