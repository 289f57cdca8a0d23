/*
 * Binds each withdrawal record row. It shows the remark as the type, the amount formatted by
 * format2F, the time as given, and a status label picked from the status code.
 */
package com.zalrotia.hlvideo.ui.rmb.adapter

import android.graphics.Color

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.common.databinding.ItemWithdrawalRecordBinding
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.WithdrawalRecord
import com.cyvozo.base.XThemeBaseAdapter
import com.xy.xframework.extensions.format2F

//提现记录-列表
class WithdrawalRecordAdapter: XThemeBaseAdapter<WithdrawalRecord, ItemWithdrawalRecordBinding>(R.layout.item_withdrawal_record) {

    override fun convert(holder: BaseDataBindingHolder<ItemWithdrawalRecordBinding>, item: WithdrawalRecord) {
        val binding = DataBindingUtil.bind<ItemWithdrawalRecordBinding>(holder.itemView)
        binding?.let {
            it.withdrawalType.text = item.remark
            it.withdrawalNum.text = item.withdrawalAmount.format2F()
            it.withdrawalTime.text = item.withdrawalTime
            // The codes map as follows: "10" is under review, "20" is paying out, "30" is success
            // in green, and "40" is failure. All labels except success use grey #999999. Any other
            // code sets neither text nor color, so the view keeps whatever it last showed.
            when(item.withdrawalStatus) {
                "10"-> {
                    it.withdrawalStatus.text = "审核中"
                    it.withdrawalStatus.setTextColor(Color.parseColor("#999999"))
                }
                "20"-> {
                    it.withdrawalStatus.text = "打款中"
                    it.withdrawalStatus.setTextColor(Color.parseColor("#999999"))
                }
                "30"-> {
                    it.withdrawalStatus.text = "提现成功"
                    it.withdrawalStatus.setTextColor(Color.parseColor("#42C757"))
                }
                "40"-> {
                    it.withdrawalStatus.text = "提现失败"
                    it.withdrawalStatus.setTextColor(Color.parseColor("#999999"))
                }
            }
        }
    }

}
