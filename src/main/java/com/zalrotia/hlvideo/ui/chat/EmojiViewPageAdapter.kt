/*
 * Shows emoji as pages, where each outer item is one page's list of EmojiBean that gets its own
 * nested grid adapter built at bind time. Each cell loads either a url image or a local resource.
 * On click, a cell forwards its ImageView to the shared itemClick callback. That callback is read
 * when the click happens, so it may be set after binding.
 */
package com.zalrotia.hlvideo.ui.chat

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.common.databinding.ItemEmojiBinding
import com.zalrotia.common.databinding.ItemRecycleviewEmojiBinding
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.ui.chat.bean.EmojiBean
import com.zalrotia.hlvideo.ui.chat.report.BaseAdapter
import com.cyvozo.base.load
import com.xy.xframework.extensions.setSingleClick

class EmojiViewPageAdapter(emojiList: List<List<EmojiBean>>) :
    BaseAdapter<List<EmojiBean>, ItemRecycleviewEmojiBinding>(R.layout.item_recycleview_emoji, emojiList.toMutableList()) {

    var itemClick: ClickItem? = null

    override fun convert(
        holder: BaseDataBindingHolder<ItemRecycleviewEmojiBinding>,
        items: List<EmojiBean>
    ) {
        holder.dataBinding?.apply {
            // A new inner adapter and layout manager are made on every bind of a page, and beanId
            // 1 is passed to setVariable for each cell.
            val emojiAdapter =
                object : MSimpleMvvmAdapter<EmojiBean, ItemEmojiBinding>(
                    1,
                    R.layout.item_emoji,
                    items as MutableList<EmojiBean>
                ) {
                    override fun convert(
                        holder: BaseDataBindingHolder<ItemEmojiBinding>,
                        item: EmojiBean
                    ) {
                        holder.dataBinding?.apply {
                            setVariable(beanId, item)
                            // A non-empty url takes priority over resourceId, and a null or empty
                            // url falls through to the resource check.
                            if (item.url?.isNotEmpty() == true) {
                                ivEmoji.load(item.url ?: "")
                                ivEmoji.setSingleClick {
                                    itemClick?.clickEmoji(
                                        ivEmoji,
                                        item.url,
                                        false
                                    )
                                }
                            } else if (item.resourceId != null) {
                                ivEmoji.setImageResource(item.resourceId!!)
                                ivEmoji.setSingleClick {
                                    // Resource cells report a null url with isDel true, while url
                                    // cells pass their url with false.
                                    itemClick?.clickEmoji(
                                        ivEmoji,
                                        null,
                                        true
                                    )
                                }
                            }else{
                                // Cells with neither source show no image and their click does
                                // nothing.
                                ivEmoji.setSingleClick { }
                            }
                            executePendingBindings()
                        }
                    }
                }
            // Seven columns, so a page of 21 emoji fills 3 rows.
            emojiList.layoutManager = GridLayoutManager(context, 7)
            emojiList.adapter = emojiAdapter

        }
    }

    interface ClickItem{
        fun clickEmoji(view: ImageView, url: String?, isDel: Boolean)
    }
}
