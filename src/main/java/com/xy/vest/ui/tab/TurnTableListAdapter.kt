/*
 * Lists turn-table entries as rows that show each entry's title. Tapping a row opens
 * VestTurnTableMainActivity and passes that entry's uuid as the "uuid" extra. The init block
 * registers the binder for TurnTableItem.
 */
package com.xy.vest.ui.tab

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestItemTurnTableBinding
import com.xy.vest.bean.TurnTableItem
import com.xy.vest.ui.activity.BaseBindingItemBinder
import com.xy.vest.ui.activity.VestTurnTableMainActivity
import com.xy.xframework.extensions.setSingleClick

class TurnTableListAdapter(owner: LifecycleOwner) : BaseBinderAdapter() {
    inner class ItemBinder(val owner: LifecycleOwner) : BaseBindingItemBinder<TurnTableItem, VestItemTurnTableBinding>() {
        override fun getLayoutId(): Int {
            return R.layout.vest_item_turn_table
        }
        override fun convert(holder: BaseDataBindingHolder<VestItemTurnTableBinding>, item: TurnTableItem) {
            // Skips binding when the holder has no data binding.
            val binding = holder.dataBinding ?: return
            binding.tvTitle.text = item.title
            binding.root.setSingleClick {
                // The activity is started from the row view's own context, so the adapter needs no
                // activity reference to launch it.
                binding.root.context.startActivity(Intent(binding.root.context, VestTurnTableMainActivity::class.java).apply { putExtra("uuid", item.uuid) })
            }
        }
    }
    init {
        addItemBinder(TurnTableItem::class.java, ItemBinder(owner), null)
    }
}
