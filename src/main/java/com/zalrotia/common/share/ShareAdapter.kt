package com.zalrotia.common.share

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.common.databinding.ItemShareBinding
import com.zalrotia.freehappy.R
import com.cyvozo.base.XThemeBaseAdapter

class ShareAdapter() : XThemeBaseAdapter<ShareItem, ItemShareBinding>(R.layout.item_share) {
    override fun convert(holder: BaseDataBindingHolder<ItemShareBinding>, item: ShareItem) {
        holder.dataBinding?.apply {
            if (item.resId == 0){
                icon.setImageDrawable(item.resDrawable)
            }else{
                icon.setImageResource(item.resId)
            }
            title.text = item.title
        }
    }
}
