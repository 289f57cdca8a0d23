/*
 * Renders chat messages as rows in a RecyclerView: each row uses a left or right layout, and its
 * fragmentContainer is filled with a view inflated fresh for the message kind. convert loads the
 * avatar and nickname first. It then dispatches on messageType "1" to "6" to the initType methods,
 * and for "99" on messageData.dataType "1" to "4" to the initCustom methods. Each init method
 * inflates its binding, sizes views from lazily computed widths, sets the bubble background from
 * the holder's view type, attaches click handlers built from closure objects, and swaps the
 * binding root into the container.
 */
package com.zalrotia.hlvideo.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrotia.common.databinding.ItemChatCustom1Binding
import com.zalrotia.common.databinding.ItemChatCustom2Binding
import com.zalrotia.common.databinding.ItemChatCustom3Binding
import com.zalrotia.common.databinding.ItemChatCustom4Binding
import com.zalrotia.common.databinding.ItemChatType1Binding
import com.zalrotia.common.databinding.ItemChatType2Binding
import com.zalrotia.common.databinding.ItemChatType3Binding
import com.zalrotia.common.databinding.ItemChatType4Binding
import com.zalrotia.common.databinding.ItemChatType5Binding
import com.zalrotia.common.databinding.ItemChatType6Binding
import com.zalrotia.common.databinding.ItemPtGoodsBinding
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.ui.chat.bean.ChatBean
import com.zalrotia.hlvideo.ui.chat.bean.ChatLuckGoodsBean
import com.zalrotia.hlvideo.ui.chat.bean.MessageData
import com.zalrotia.hlvideo.ui.chat.dialog.ScaleImageDialog
import com.cyvozo.base.load
import com.cyvozo.base.loadBgDrawable
import com.cyvozo.base.setHtmlText
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.loadCircleCrop
import com.xy.xframework.extensions.loadImageRound
import com.xy.xframework.extensions.setSingleClick

/**
 * Item types 1 and 2 choose both the row layout and, through setBackground, the bubble drawable,
 * so the two uses must stay in step.
 */
class ChatAdapter : BaseMultiItemQuickAdapter<ChatBean, BaseViewHolder>() {

    /**
     * Width shared by most bubble contents: the screen width minus 145dp in pixels. For example,
     * if 145dp converts to 435px on a 1080px-wide screen, the width is 645px. It reads
     * screenWidth, declared below, which works because both are lazy and are only computed on
     * first access during a bind.
     */
    private val commonWidth: Int by lazy { screenWidth - 145.dpToPx(context) }

    /**
     * Corner radius passed to loadImageRound for the avatar in convert; it is computed once and
     * then reused for every row.
     */
    private val mHeadRadius: Int by lazy(ChatAdapterMHeadRadiusClosure2)

    /**
     * Public and not read anywhere in this class; initType6 passes the adapter itself to its click
     * closure.
     */
    var clickNoGetRed: ChatBean? = null

    /**
     * Width given to the red-pack image in initType6 only.
     */
    private val dpRedWidth: Int by lazy(ChatAdapterDpRedWidthClosure2)

    /**
     * Base for commonWidth and for the goods width in initCustom4.
     */
    private val screenWidth: Int by lazy(ChatAdapterScreenWidthClosure2)

    /**
     * BaseMultiItemQuickAdapter picks the layout registered here from each ChatBean's item type.
     */
    init {
        addItemType(1, R.layout.item_chat_left)
        addItemType(2, R.layout.item_chat_right)
    }

    /**
     * Shows a blind-box card. Without blindBoxData it returns before inflating anything, so
     * nothing is attached to the container.
     */
    private fun initCustom1(holder: BaseViewHolder, item: ChatBean) {
        val blindBoxData = item.messageData?.blindBoxData ?: return
        val binding = ItemChatCustom1Binding.inflate(LayoutInflater.from(context))
        binding.tvContent.layoutParams.width = commonWidth
        binding.clGoods.layoutParams.width = commonWidth
        setBackground(binding.root, holder.itemViewType)
        loadAWebp(binding.ivGoods, blindBoxData.mainImage, -1)
        binding.clGoods.loadBgDrawable(blindBoxData.backImage)
        loadAWebp(binding.ivBtn, blindBoxData.buttonImage, -1)
        binding.tvContent.setHtmlText(item.messageData?.dataText)
        // setHtmlText still runs on null or blank text, but the view is then hidden so it takes no
        // space.
        binding.tvContent.isVisible = !item.messageData?.dataText.isNullOrBlank()
        binding.tvName.text = blindBoxData.name
        binding.tvDesc.text = blindBoxData.desc
        // Only four thumbnail slots exist. With six URLs, ivGoods1 to ivGoods4 are loaded and two
        // URLs are dropped. With two URLs, only the first two slots are made visible, and the rest
        // keep the visibility from their layout.
        val imgList =
            mutableListOf(binding.ivGoods1, binding.ivGoods2, binding.ivGoods3, binding.ivGoods4)
        val goodsList = blindBoxData.goodsImgList
        goodsList?.forEachIndexed { index, url ->
            if (index < imgList.size) {
                loadAWebp(imgList[index], url, -1)
                imgList[index].isVisible = true
            }
        }
        // The click handler is rebuilt on every bind and captures this item and its blind-box
        // data.
        binding.root.setSingleClick {
            ChatAdapterInitCustom1ItemBindingClosure1x1x2(item, blindBoxData).invoke(it)
        }
        // Holders are recycled, so the old child must be removed first; otherwise each bind would
        // stack another view in the same container.
        holder.getView<FrameLayout>(R.id.fragmentContainer).let { parent ->
            parent.removeAllViews()
            parent.addView(binding.root)
        }
    }

    /**
     * Takes the MessageData directly and shows a winning-user card built from luckUserData; this
     * card gets no click handler.
     */
    private fun initCustom2(holder: BaseViewHolder, item: MessageData?) {
        val luckUserData = item?.luckUserData ?: return
        val binding = ItemChatCustom2Binding.inflate(LayoutInflater.from(context))
        binding.tvContent.layoutParams.width = commonWidth
        binding.clContent.layoutParams.width = commonWidth
        setBackground(binding.root, holder.itemViewType)
        binding.tvContent.setHtmlText(item.dataText)
        binding.tvContent.isVisible = !item.dataText.isNullOrBlank()
        binding.ivUserHead.loadCircleCrop(luckUserData.userAvatarUrl)
        binding.tvUserNickName.text = luckUserData.userNickName
        binding.tvLuckIpName.text = luckUserData.luckIpName
        binding.tvGainDataName.text = luckUserData.gainDataName
        loadAWebp(binding.ivLuckGoods, luckUserData.gainDataImage, -1)
        binding.tvGainDataPrice.text = luckUserData.gainDataPrice
        binding.tvLuckGoodsName.text = luckUserData.luckGoodsName
        loadAWebp(binding.ivGainGoods, luckUserData.luckGoodsImage, -1)
        binding.tvLuckGoodsPrice.text = luckUserData.luckGoodsPrice
        holder.getView<FrameLayout>(R.id.fragmentContainer).let { parent ->
            parent.removeAllViews()
            parent.addView(binding.root)
        }
    }

    /**
     * Shows a lucky-goods card whose goods appear in a nested RecyclerView.
     */
    private fun initCustom3(holder: BaseViewHolder, item: ChatBean) {
        val luckGoodsData = item.messageData?.luckGoodsData ?: return
        val binding = ItemChatCustom3Binding.inflate(LayoutInflater.from(context))
        binding.tvContent.layoutParams.width = commonWidth
        binding.clGoods.layoutParams.width = commonWidth
        setBackground(binding.root, holder.itemViewType)
        binding.clGoods.loadBgDrawable(luckGoodsData.backImage)
        binding.tvContent.setHtmlText(item.messageData?.dataText)
        binding.tvContent.isVisible = !item.messageData?.dataText.isNullOrBlank()
        loadAWebp(binding.ivBtn, luckGoodsData.buttonImage, -1)
        // Trims the list on the bean itself, so later binds of the same item see at most four
        // goods. For example, seven entries become the first four.
        if ((luckGoodsData.luckGoodsList?.size ?: 0) > 4) {
            luckGoodsData.luckGoodsList = luckGoodsData.luckGoodsList?.subList(0, 4)
        }
        // The adapter receives a copy made by toMutableList, not the trimmed list itself.
        val adapter = MSimpleMvvmAdapter<ChatLuckGoodsBean, ItemPtGoodsBinding>(
            2, R.layout.item_pt_goods,
            luckGoodsData.luckGoodsList?.toMutableList()
        )
        binding.recyclerView.let { rv ->
            rv.adapter = adapter
        }
        binding.root.setSingleClick {
            ChatAdapterInitCustom3ItemBindingClosure1x1x1(item).invoke(it)
        }
        holder.getView<FrameLayout>(R.id.fragmentContainer).let { parent ->
            parent.removeAllViews()
            parent.addView(binding.root)
        }
    }

    /**
     * The goods area here is the screen width minus 125dp, 20dp wider than commonWidth, and
     * tvContent is not resized.
     */
    private fun initCustom4(holder: BaseViewHolder, item: ChatBean) {
        val blindBoxData = item.messageData?.blindBoxData ?: return
        val binding = ItemChatCustom4Binding.inflate(LayoutInflater.from(context))
        binding.clGoods.layoutParams.width = screenWidth - 125.dpToPx(context)
        setBackground(binding.root, holder.itemViewType)
        loadAWebp(binding.ivGoods, blindBoxData.mainImage, -1)
        binding.tvName.text = blindBoxData.name
        binding.tvDesc.text = blindBoxData.desc
        // The minimum and maximum prices are joined by a hyphen with the yuan sign appended; for
        // example, 10 and 99 give "10-99元".
        binding.tvPriceRange.text =
            "${blindBoxData.rmbSalePriceMin}-${blindBoxData.rmbSalePriceMax}元"
        binding.tvPrice.text = blindBoxData.rmbSalePrice
        val imgList =
            mutableListOf(binding.ivGoods1, binding.ivGoods2, binding.ivGoods3, binding.ivGoods4)
        val goodsList = blindBoxData.goodsImgList
        goodsList?.forEachIndexed { index, url ->
            if (index < imgList.size) {
                loadAWebp(imgList[index], url, -1)
                imgList[index].isVisible = true
            }
        }
        binding.root.setSingleClick {
            ChatAdapterInitCustom4ItemBindingClosure1x1x2(item, blindBoxData).invoke(it)
        }
        holder.getView<FrameLayout>(R.id.fragmentContainer).let { parent ->
            parent.removeAllViews()
            parent.addView(binding.root)
        }
    }

    /**
     * maxWidth, unlike the fixed widths elsewhere, lets short text shrink its bubble instead of
     * filling commonWidth.
     */
    private fun initType1(holder: BaseViewHolder, item: ChatBean) {
        val binding = ItemChatType1Binding.inflate(LayoutInflater.from(context))
        binding.tvContent.maxWidth = commonWidth
        binding.tvContent.setHtmlText(item.messageContent)
        setBackground(binding.root, holder.itemViewType)
        holder.getView<FrameLayout>(R.id.fragmentContainer).let { parent ->
            parent.removeAllViews()
            parent.addView(binding.root)
        }
    }

    /**
     * Image message with no bubble background. A tap opens ScaleImageDialog, but only when the
     * adapter's context is a FragmentActivity.
     */
    private fun initType2(holder: BaseViewHolder, item: ChatBean) {
        val binding = ItemChatType2Binding.inflate(LayoutInflater.from(context))
        loadAWebp(binding.ivImg, item.messageImg, -1)
        binding.root.setSingleClick {
            val activity = context as? FragmentActivity
            activity?.let { ScaleImageDialog(item.messageImg).show(it) }
        }
        holder.getView<FrameLayout>(R.id.fragmentContainer).let { parent ->
            parent.removeAllViews()
            parent.addView(binding.root)
        }
    }

    /**
     * Same handling as initType2, but it inflates the type-3 binding instead.
     */
    private fun initType3(holder: BaseViewHolder, item: ChatBean) {
        val binding = ItemChatType3Binding.inflate(LayoutInflater.from(context))
        loadAWebp(binding.ivImg, item.messageImg, -1)
        binding.root.setSingleClick {
            val activity = context as? FragmentActivity
            activity?.let { ScaleImageDialog(item.messageImg).show(it) }
        }
        holder.getView<FrameLayout>(R.id.fragmentContainer).let { parent ->
            parent.removeAllViews()
            parent.addView(binding.root)
        }
    }

    /**
     * Text and image at a fixed commonWidth; the text is rendered as HTML exactly as received.
     */
    private fun initType4(holder: BaseViewHolder, item: ChatBean) {
        val binding = ItemChatType4Binding.inflate(LayoutInflater.from(context))
        binding.tvContent.layoutParams.width = commonWidth
        binding.ivImg.layoutParams.width = commonWidth
        binding.tvContent.setHtmlText(item.messageContent)
        loadAWebp(binding.ivImg, item.messageImg, -1)
        setBackground(binding.root, holder.itemViewType)
        binding.root.setSingleClick {
            ChatAdapterInitType4ItemBindingClosure1x1(item).invoke(it)
        }
        holder.getView<FrameLayout>(R.id.fragmentContainer).let { parent ->
            parent.removeAllViews()
            parent.addView(binding.root)
        }
    }

    private fun initType5(holder: BaseViewHolder, item: ChatBean) {
        val binding = ItemChatType5Binding.inflate(LayoutInflater.from(context))
        binding.tvContent.layoutParams.width = commonWidth
        binding.ivImg.layoutParams.width = commonWidth
        loadAWebp(binding.ivImg, item.messageImg, -1)
        // Turns literal backslash-n sequences in the content into real line breaks before HTML
        // rendering; initType4 does not do this.
        binding.tvContent.setHtmlText(item.messageContent?.replace("\\n", "\n"))
        setBackground(binding.root, holder.itemViewType)
        binding.root.setSingleClick {
            ChatAdapterInitType5ItemBindingClosure1x1(item).invoke(it)
        }
        holder.getView<FrameLayout>(R.id.fragmentContainer).let { parent ->
            parent.removeAllViews()
            parent.addView(binding.root)
        }
    }


    /**
     * Red-pack image with no bubble background; the click goes to the closure on the image only,
     * not on the whole root.
     */
    private fun initType6(holder: BaseViewHolder, item: ChatBean) {
        val binding = ItemChatType6Binding.inflate(LayoutInflater.from(context))
        binding.ivImg.layoutParams.width = dpRedWidth
        loadAWebp(binding.ivImg, item.messageImg, -1)
        binding.ivImg.setSingleClick {
            ChatAdapterInitType6ItemBindingClosure1x1(item, this@ChatAdapter).invoke(it)
        }
        // The pagView is shown only on the item flagged isLastRedPack, and hidden on every other
        // item.
        binding.pagView.isVisible = item.isLastRedPack
        holder.getView<FrameLayout>(R.id.fragmentContainer).let { parent ->
            parent.removeAllViews()
            parent.addView(binding.root)
        }
    }

    /**
     * Any messageType or dataType not listed falls through without touching fragmentContainer, so
     * a recycled row keeps its previous content view.
     */
    public override fun convert(holder: BaseViewHolder, item: ChatBean) {
        val ivUserHead = holder.getView<ImageView>(R.id.ivUserHead)
        ivUserHead.loadImageRound(
            item.userAvatarUrl,
            mHeadRadius, ivUserHead.context
        )
        holder.setText(R.id.tvUserName, item.userNickName)
        when (item.messageType) {
            "1" -> initType1(holder, item)
            "2" -> initType2(holder, item)
            "3" -> initType3(holder, item)
            "4" -> initType4(holder, item)
            "5" -> initType5(holder, item)
            "6" -> initType6(holder, item)
            "99" -> {
                when (item.messageData?.dataType) {
                    "1" -> initCustom1(holder, item)
                    "2" -> initCustom2(holder, item.messageData)
                    "3" -> initCustom3(holder, item)
                    "4" -> initCustom4(holder, item)
                }
            }
        }
    }

    /**
     * A null URL is turned into an empty string before it is passed to load.
     */
    private fun loadAWebp(imageView: ImageView, url: String?, limit: Int) {
        imageView.load(url ?: "")
    }

    /**
     * View type 1 gets the left bubble; any other value, including 2, gets the right bubble.
     */
    private fun setBackground(view: View, itemType: Int) {
        view.setBackgroundResource(if (itemType == 1) R.drawable.ic_chat_left else R.drawable.ic_chat_right)
    }

}
