/*
 * Toggles a row's topFlag between "1" and "0", reports the new value through topBack and rebinds
 * the list.
 */
package com.xy.vest.ui.activity

import android.view.View
import com.zalrotia.vest.databinding.VestItemDiaryDetailListBinding
import com.xy.vest.bean.VestDiaryDetailListBean

/**
 * 置顶点击监听
 */
class VestDiaryDetailActivityVestDiaryDetailAdapterConvertClosure1x3(
    private val binding: VestItemDiaryDetailListBinding,
    private val item: VestDiaryDetailListBean,
    private val adapter: VestDiaryDetailActivity.VestDiaryDetailAdapter
) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.e.quickClose()
        // Any value other than "1", including "0", becomes "1".
        if (item.topFlag == "1") {
            item.topFlag = "0"
        } else {
            item.topFlag = "1"
        }
        adapter.topBack?.invoke(item, item.topFlag)
        // notifyDataSetChanged rebinds every row; the item order itself is not changed here.
        adapter.notifyDataSetChanged()
    }
}
