/*
 * Binds withdrawal amount tiers into list rows, styling each row by its hadWithdrawalFlag and
 * itemSelected state and optionally showing its cornerMark as a tip. Selection state lives on the
 * AmountListData items themselves, so binding and clicks share it through the adapter's data list.
 * While any row binds and no tier is selected yet, the adapter auto-selects one available tier,
 * reports it through itemClickCallBack and schedules a full redraw. Clicking a row selects it,
 * clears the other configIds, saves its configId in DataStoreManager under the Red or Coin key
 * chosen by withdrawalType, reports it and redraws every row.
 */
package com.zalrotia.hlvideo.ui.rmb.adapter

import android.app.Activity
import android.view.View

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.common.databinding.ItemWithdrawalLevelBinding
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.AmountListData
import com.cyvozo.base.XThemeBaseAdapter
import com.xy.xframework.extensions.setSingleClick

//提现档位-列表
class WithdrawalLevelAdapter(var withdrawalType: String? = null, var mActivity: Activity, var itemClickCallBack: ((AmountListData) -> Unit)? = null): XThemeBaseAdapter<AmountListData, ItemWithdrawalLevelBinding>(R.layout.item_withdrawal_level) {

    init {
        // Stable ids depend on the getItemId override below, which lets RecyclerView match rows by
        // id across notifyDataSetChanged.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return try {
            // The sum uses Long arithmetic, so adding Int.MAX_VALUE cannot overflow. For example,
            // a configId hash of 10 at position 2 gives 2147483659. A null configId hashes to 0. A
            // bad position falls to the catch, and the position itself becomes the id.
            val s = 2147483647L + data[position].configId.hashCode() + position
            s
        }catch (e: Exception) {
            e.printStackTrace()
            position.toLong()
        }

    }

    override fun convert(holder: BaseDataBindingHolder<ItemWithdrawalLevelBinding>, item: AmountListData) {
        // When bind returns null, the let block is skipped, so the row is neither styled nor
        // clickable.
        val binding = DataBindingUtil.bind<ItemWithdrawalLevelBinding>(holder.itemView)
        binding?.let {
            it.amount.text = item.name
            // Flag "1" is always shown as disabled.
            when {
                item.hadWithdrawalFlag == "1" -> {
                    //不可提现状态
                    it.amount.setTextColor(
                        mActivity.resources.getColor(
                            com.zalrotia.pay.R.color.color_999999
                        )
                    )
                    it.yuan.setTextColor(mActivity.resources.getColor(com.zalrotia.pay.R.color.color_999999))
                    it.rootLayout.setBackgroundResource(R.drawable.shape_level_item_disable)
                }
                // Flag "2" looks disabled only when the cornerMark contains "明日再来". Any other flag
                // "2" row falls through to the enabled styles.
                item.hadWithdrawalFlag == "2" && item.cornerMark?.contains("明日再来") == true -> {
                    //不可提现状态
                    it.amount.setTextColor(
                        mActivity.resources.getColor(
                            com.zalrotia.pay.R.color.color_999999
                        )
                    )
                    it.yuan.setTextColor(mActivity.resources.getColor(com.zalrotia.pay.R.color.color_999999))
                    it.rootLayout.setBackgroundResource(R.drawable.shape_level_item_disable)
                }
                else -> {
                    // A null itemSelected counts as not selected.
                    if (item.itemSelected == true) {
                        //选中状态
                        it.amount.setTextColor(
                            mActivity.resources.getColor(
                                R.color.color_F83F19
                            )
                        )
                        it.yuan.setTextColor(mActivity.resources.getColor(R.color.color_F83F19))
                        it.rootLayout.setBackgroundResource(R.drawable.shape_level_item_select)
                    } else {
                        //未选中状态
                        it.amount.setTextColor(
                            mActivity.resources.getColor(
                                com.zalrotia.pay.R.color.color_333333
                            )
                        )
                        it.yuan.setTextColor(mActivity.resources.getColor(com.zalrotia.pay.R.color.color_333333))
                        it.rootLayout.setBackgroundResource(R.drawable.shape_level_item_enable)
                    }
                }
            }

            // When cornerMark is null or empty, the tip is hidden whatever the flag.
            if (item.cornerMark.isNullOrEmpty()) {
                it.tips.visibility = View.GONE
            } else {
                // For "Red", the tip appears only on the two disabled cases. For any other type,
                // it always appears and only its background changes.
                if (withdrawalType == "Red") {
                    //提现金额配置 红包
                    when {
                        item.hadWithdrawalFlag == "1" -> {
                            //不可提现状态
                            it.tips.visibility = View.VISIBLE
                            it.tips.text = item.cornerMark
                            it.tips.setBackgroundResource(R.drawable.shape_level_disable)
                        }
                        item.hadWithdrawalFlag == "2" && item.cornerMark?.contains("明日再来") == true -> {
                            //不可提现状态
                            it.tips.visibility = View.VISIBLE
                            it.tips.text = item.cornerMark
                            it.tips.setBackgroundResource(R.drawable.shape_level_disable)
                        }
                        else -> it.tips.visibility = View.GONE
                    }
                } else {
                    it.tips.visibility = View.VISIBLE
                    it.tips.text = item.cornerMark
                    when {
                        item.hadWithdrawalFlag == "1" -> {
                            //不可提现状态
                            it.tips.setBackgroundResource(R.drawable.shape_level_disable)
                        }
                        item.hadWithdrawalFlag == "2" && item.cornerMark?.contains("明日再来") == true -> {
                            //不可提现状态
                            it.tips.setBackgroundResource(R.drawable.shape_level_disable)
                        }
                        // Flag "2" rows without the "明日再来" phrase get the a50 background, unlike
                        // other enabled rows.
                        item.hadWithdrawalFlag == "2" -> {
                            it.tips.setBackgroundResource(R.drawable.shape_level_enable_a50)
                        }
                        else -> it.tips.setBackgroundResource(R.drawable.shape_level_enable)
                    }
                }
            }

            //格式化数据
            try {
                //数据里面是否包含第一次满足当前提现条件的数据
                val firstEnableLevelData = data.filter { data ->
                    data.hadWithdrawalFlag != "1" && data.hadWithdrawalFlag != "2"
                }.firstOrNull()
                //如果没选中提现档位,给默认第一的提现档位-或者上次保存的提现档位
                val tempSelectedLevelData = data.filter { data -> data.itemSelected == true }
                // Auto-selection treats every flag "2" tier as unavailable, a stricter test than
                // the styling above. Because itemSelected is set synchronously below, later
                // convert calls find a selection and skip this block.
                if (firstEnableLevelData != null && tempSelectedLevelData.isEmpty()) {
                    if (withdrawalType == "Red") {
                        //重新刷新提现档位,默认选择第一个没有被提现的档位
                        //循环判断是否包含还没提现的数据
                        val selectedId = data.filter { data -> data.hadWithdrawalFlag != "1" && data.hadWithdrawalFlag != "2" && data.configId == DataStoreManager.withdrawalRedLevel }.firstOrNull()
                        // The saved Red tier wins only if it is still available. If the saved id
                        // points to a flag "1" tier, the first available tier is chosen instead.
                        val configId = if (selectedId == null) firstEnableLevelData.configId else selectedId.configId
                        // Every tier whose configId equals the chosen one is selected and
                        // reported, one callback and one posted redraw per match.
                        data.forEach { enableData ->
                            if (enableData.configId == configId) {
                                enableData.itemSelected = true
                                //回调提现档位数据
                                itemClickCallBack?.invoke(enableData)
                                // The redraw is posted 50 ms later instead of being called
                                // directly. This keeps notifyDataSetChanged out of the bind pass,
                                // where RecyclerView rejects adapter changes during layout.
                                it.rootLayout.postDelayed({
                                    notifyDataSetChanged()
                                }, 50)
                            }
                        }
                    } else {
                        //重新刷新提现档位,默认选择第一个没有被提现的档位
                        //循环判断是否包含还没提现的数据
                        val selectedId = data.filter { data -> data.hadWithdrawalFlag != "1" && data.hadWithdrawalFlag != "2" && data.configId == DataStoreManager.withdrawalCoinLevel }.firstOrNull()
                        // This is the same fallback as the Red branch, but it reads the saved Coin
                        // tier.
                        val configId = if (selectedId == null) firstEnableLevelData.configId else selectedId.configId
                        data.forEach { enableData ->
                            if (enableData.configId == configId) {
                                enableData.itemSelected = true
                                //回调提现档位数据
                                itemClickCallBack?.invoke(enableData)
                                it.rootLayout.postDelayed({
                                    notifyDataSetChanged()
                                }, 50)
                            }
                        }
                    }
                }
            }catch (e: Exception) {
                // Any failure in auto-selection is only printed, so the row stays bound with its
                // current styles.
                e.printStackTrace()
            }

            //添加点击效果
            holder.itemView.setSingleClick {
                // The clicked item is marked first. The loop below then clears only tiers with a
                // different configId.
                item.itemSelected = true
                if (withdrawalType == "Red") {
                    // The configId is stored as a string, which becomes the saved tier the
                    // auto-selection looks up on a later load.
                    DataStoreManager.withdrawalRedLevel = item.configId.toString()
                } else {
                    DataStoreManager.withdrawalCoinLevel = item.configId.toString()
                }
                data.forEach {
                    if (it.configId != item.configId) {
                        it.itemSelected = false
                    }
                }
                itemClickCallBack?.invoke(item)
                // A full redraw is needed so the previously selected row loses its selected style.
                notifyDataSetChanged()
            }
        }
    }
}
