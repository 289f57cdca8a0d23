/*
 * Binds operation items in a quick-adapter list. Each row sizes its icon from values decoded from
 * the image URL and the fixed itemWidth, then loads the icon and button images.
 */
package com.cyvozo.dialog.operation

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrotia.xtheme.R
import com.cyvozo.bean.XThemeOperationCommonBean
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.loadImage

class XThemeOperationAdapter(
    layoutId: Int,
    var itemWidth: Int,
    dataList: MutableList<XThemeOperationCommonBean>?
) : BaseQuickAdapter<XThemeOperationCommonBean, BaseViewHolder>(layoutId, dataList) {

    override fun convert(holder: BaseViewHolder, item: XThemeOperationCommonBean) {
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        // 按图片宽高比计算高度
        ivIcon.layoutParams
            .apply {
                height = item.imageUrl?.let {
                    val imgSizeArray = it.decodeArray()
                    // The height keeps the decoded ratio at itemWidth. For example, itemWidth 300
                    // with decoded values 600 and 400 gives 300 * 400 / 600 = 200. A null imageUrl
                    // falls back to WRAP_CONTENT.
                    itemWidth * imgSizeArray[1] / imgSizeArray[0]
                } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            }
        ivIcon.loadImage(item.imageUrl)
        val ivBtn = holder.getView<ImageView>(R.id.ivBtn)
        ivBtn.loadImage(item.btnImageUrl)
    }

}
