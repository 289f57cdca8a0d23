/*
 * Adapter for the member list that hands each ChatBean to the item_staff layout through data
 * binding. All displayed fields come from the layout's bindings.
 */
package com.zalrotia.hlvideo.ui.chat

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.common.databinding.ItemStaffBinding
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.ui.chat.bean.ChatBean
import com.zalrotia.hlvideo.ui.chat.report.BaseAdapter

class ChatStaffListAdapter : BaseAdapter<ChatBean, ItemStaffBinding>(R.layout.item_staff) {

    override fun convert(holder: BaseDataBindingHolder<ItemStaffBinding>, item: ChatBean) {

        // dataBinding is nullable, so a holder without a binding is left untouched.
        holder.dataBinding?.chat = item
    }


}
