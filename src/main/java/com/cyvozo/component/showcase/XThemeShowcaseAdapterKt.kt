/*
 * Sizes and binds one showcase module view. convertModuleView reads a width and height from the
 * item's imageUrl through decodeArray and scales them to the screen. It sets the root size and the
 * container padding by position, then hands the computed item width to initConvertView.
 * initConvertView fills the icon, corner mark and tag, reports the first show and sets the click.
 * The returned value is the item width plus the padding added on its sides.
 */
@file:JvmName("XThemeShowcaseAdapterKt")

package com.cyvozo.component.showcase

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.zalrotia.xtheme.R
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.component.banner.ModuleListener
import com.cyvozo.component.view.CommonImageView
import com.cyvozo.component.view.XThemeCornerMarkView
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.endToEnd
import com.cyvozo.ext.loadImage
import com.cyvozo.ext.marginLeft
import com.cyvozo.ext.startToStart
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.pxToDp
import com.xy.xframework.extensions.setSingleClick

/**
 * Returns 0 when the decoded size is unusable, when imageUrl is null, or when decodeArray gives
 * null.
 */
fun convertModuleView(
    mLifecycleOwner: LifecycleOwner,
    itemView: View,
    position: Int,
    item: XThemeModuleBean,
    dataSize: Int,
    listener: ModuleListener,
    spaceColumn: Int = 9.dpToPx(),
    paddingHorizontal: Int = 9.dpToPx()
): Int {
    debugLog(
        "dataSize = $dataSize, spaceColumn = $spaceColumn, paddingHorizontal=$paddingHorizontal",
        "convertModule"
    )
    val flContainer = itemView.findViewById<View>(R.id.flContainer)
    val clRoot = itemView.findViewById<View>(R.id.clRoot)
    // Scale from the 375dp design width to the actual screen width
    val scale = (itemView.context.getScreenWidth() - paddingHorizontal * 2) / (375f - paddingHorizontal.pxToDp() * 2)
    var layoutWidth = 0
    var itemWidth = 0
    // A -1 in either dimension or a zero width means no usable size. The view is then bound with
    // width 0 and layout params and padding are left as they were. The zero-width check also keeps
    // the division below from dividing by zero.
    item.imageUrl?.decodeArray()?.let { size ->
        if (size[0] == -1 || size[1] == -1 || size[0] == 0) {
            initConvertView(mLifecycleOwner, itemView, item, listener, 0)
            debugLog("layoutWidth = $layoutWidth", "convertModule")
            return 0
        } else {
            // On a 1080px screen with padding 27px (9dp at density 3), scale = (1080-54)/(375-18)
            // ≈ 2.874. A decoded width of 300 gives (2.874*300/3).toInt() = 287px.
            itemWidth = (scale * size[0] / 3f).toInt()
            // Keeps the aspect ratio with integer division: a 300x200 size and width 287 give
            // 200*287/300 = 191.
            val itemHeight = size[1] * itemWidth / size[0]
            debugLog("itemWidth = $itemWidth, itemHeight=$itemHeight", "convertModuleView")
            // New ConstraintLayout params are made only when clRoot has none, and they are set
            // only if clRoot exists.
            val layoutParams = clRoot?.layoutParams ?: ConstraintLayout.LayoutParams(itemWidth, itemHeight)
            layoutParams.width = itemWidth
            layoutParams.height = itemHeight
            clRoot?.layoutParams = layoutParams
            layoutWidth += itemWidth
            // One item gets outer padding on both sides. The first gets it on the left only. The
            // last gets the gap on the left and outer padding on the right, and middle items get
            // only the gap. layoutWidth adds the same amounts, so a middle item returns 287 + 27 =
            // 314.
            if (dataSize <= 1) {
                flContainer?.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
                layoutWidth += paddingHorizontal + paddingHorizontal
            } else if (position == 0) {
                flContainer?.setPadding(paddingHorizontal, 0, 0, 0)
                layoutWidth += paddingHorizontal
            } else if (position == dataSize - 1) {
                flContainer?.setPadding(spaceColumn, 0, paddingHorizontal, 0)
                layoutWidth += spaceColumn + paddingHorizontal
            } else {
                flContainer?.setPadding(spaceColumn, 0, 0, 0)
                layoutWidth += spaceColumn
            }
        }
    }
    // When no size was decoded, itemWidth stays 0, which makes the corner mark check below always
    // move the mark to the end.
    initConvertView(mLifecycleOwner, itemView, item, listener, itemWidth)
    debugLog("layoutWidth = $layoutWidth", "convertModule")
    return layoutWidth
}

fun initConvertView(
    mLifecycleOwner: LifecycleOwner,
    itemView: View,
    item: XThemeModuleBean,
    listener: ModuleListener,
    itemWidth: Int
) {
    // ivIcon must exist in the layout, while the tag and corner mark may be missing.
    val ivIcon = itemView.findViewById<CommonImageView>(R.id.ivIcon)
    ivIcon.isPriority = true
    val ivTag = itemView.findViewById<ImageView?>(R.id.ivTag)
    val cornerMark = itemView.findViewById<XThemeCornerMarkView?>(R.id.vCornerMark)

    // isShow lives on the bean, so moduleShow fires once per bean even when the view is bound
    // again.
    if (!item.isShow) {
        item.isShow = true
        listener.moduleShow(item)
    }
    if (item.kkAngleContentVo != null) {
        cornerMark?.visibility = View.VISIBLE
        cornerMark?.setCornerMarkData(item.kkAngleContentVo)
        // Move the corner mark to the end when it would take more than half of the item
        cornerMark?.post {
            // Runs after layout, so the mark's measured width is known. A 40px mark plus 12px is
            // 52, which is under 143 (half of 287), so it stays at the guide.
            val cornerWidth = cornerMark.width + 4.dpToPx()
            val halfItemWidth = itemWidth / 2
            debugLog("cornerWidth = $cornerWidth, halfItemWidth = $halfItemWidth", "vCornerMark")
            if (cornerMark.width + 4.dpToPx() > halfItemWidth) {
                cornerMark.startToStart(ConstraintLayout.LayoutParams.UNSET)
                cornerMark.endToEnd(ConstraintLayout.LayoutParams.PARENT_ID)
            } else {
                cornerMark.startToStart(R.id.guideCornerMark)
                cornerMark.marginLeft(12.dpToPx())
                cornerMark.endToEnd(ConstraintLayout.LayoutParams.UNSET)
            }
        }
        cornerMark?.setSingleClick {
            cornerMark.clickCornerMark()
        }
    } else {
        cornerMark?.visibility = View.GONE
    }

    // The lifecycle owner is bound before the load that follows.
    ivIcon.bindLifecycleOwner(mLifecycleOwner)
    ivIcon.loadImage(item.imageUrl)

    // A null or blank mask url hides the tag.
    if (item.equityMaskImage.isNullOrBlank()){
        ivTag?.visibility = View.GONE
    } else {
        ivTag?.visibility = View.VISIBLE
        ivTag?.loadImage(item.equityMaskImage)
    }
    // The click handler is set again on every bind, so it always reports the item bound most
    // recently.
    itemView.setSingleClick {
        listener.moduleClick(item)
    }
}
