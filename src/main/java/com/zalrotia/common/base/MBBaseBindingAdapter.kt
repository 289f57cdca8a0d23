/*
 * Data binding adapters and image helpers that apply fonts, click routing, Glide image and
 * video-frame loads, shape corner and color changes, decoded text and touch-area expansion to
 * views from layout attributes. The data binding runtime calls each adapter whenever its bound
 * value changes, and no adapter keeps state of its own. The image loaders check the host context
 * first so no request starts for a destroyed host. The shape adapters mutate the view's existing
 * GradientDrawable background instead of building a new one.
 */
package com.zalrotia.common.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cyvozo.ext.setRoundCorner
import com.bumptech.glide.request.RequestOptions
import com.zalrotia.common.manager.RouterManager
import com.zalrotia.common.util.CRUtil
import com.zalrotia.common.util.FontSizeUtil
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.isDestroyed
import com.xy.xframework.extensions.setSingleClick

/**
 * Each font adapter loads its typeface from assets on every true binding; false returns early and
 * leaves whatever typeface the view already has.
 */
@BindingAdapter("setTTGBTextNum")
fun TextView.setTTGBTextNum(setTTGBText: Boolean) {
    if (!setTTGBText) return
    typeface = Typeface.createFromAsset(context.assets, "fonts/TTTGB_SZ.otf")
}
@BindingAdapter("setDinTextItalic")
fun TextView.setDinTextItalic(dinItalic: Boolean) {
    if (!dinItalic) return
    typeface = Typeface.createFromAsset(context.assets, "fonts/DIN_BlackItalic.otf")
}
@BindingAdapter("setAliHuiPuText")
fun TextView.setAliHuiPuText(setAliHuiPuText: Boolean) {
    if (!setAliHuiPuText) return
    typeface = Typeface.createFromAsset(context.assets, "fonts/Alibaba_HuiPu_Bold_Regular.ttf")
}
@BindingAdapter("setDinProText")
fun TextView.setDinProText(setDinProText: Boolean) {
    if (!setDinProText) return
    typeface = Typeface.createFromAsset(context.assets, "fonts/DINPro-Bold.otf")
}
/**
 * A null URL is still routed, as an empty string.
 */
@BindingAdapter("setClickToRouter")
fun View.setClickToRouter(routerUrl: String?) {
    setSingleClick {
        RouterManager.routerPare(routerUrl ?: "")
    }
}

/**
 * Both attributes must be bound. Radius is in dp and converted to pixels, so 8 rounds each corner
 * of the center-cropped image by 8dp; a context that checkContext rejects skips the load.
 */
@BindingAdapter("loadRoundGlideImg", "radius")
fun ImageView.loadRoundGlideImg(url: String?, radius: Int) {
    val context = context
    if (!checkContext(context)) {
        return
    }
    Glide.with(context)
        .load(url)
        .apply(
            RequestOptions()
                .transforms(CenterCrop(), RoundedCorners(radius.dpToPx()))
        )
        .into(this)
}
/**
 * Loads the frame at time 0 of the trimmed video URL, center-cropped, with each corner rounded on
 * its own; radii go to GranularRoundedCorners as pixels without conversion and default to 0, a
 * square corner.
 */
inline fun ImageView.loadVideoFirstFrameRound(
    url: String?,
    topLeft: Int = 0,
    topRight: Int = 0,
    bottomLeft: Int = 0,
    bottomRight: Int = 0
) {
    if (context.isDestroyed()) {
        return
    }
    Glide.with(context).load(url?.trim())
        .apply(
            RequestOptions()
                .frame(0)
                .transform(MultiTransformation(CenterCrop(), GranularRoundedCorners(topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat())))
        )
        .into(this)
}

@BindingAdapter("setRoundCorner")
fun setRoundCorner(view: View, radius: Float) {
     // Radius is given in dp and converted before the view extension receives it.
     view.setRoundCorner(radius.dpToPx())
}
/**
 * Shows a video's first frame, center-cropped and unrounded; with requireAll false, either
 * attribute may be bound alone.
 */
@BindingAdapter(
    "loadVideoFirstThumb",
    "placeholder",
    requireAll = false
)
inline fun ImageView.loadVideoFirstThumb(url: String?, placeholder: Drawable? = null) {
    if (context.isDestroyed()) {
        return
    }
    Glide.with(context).load(url?.trim())
        .apply(
            RequestOptions()
                .frame(0)
                .transform(MultiTransformation(CenterCrop()))
        ).placeholder(placeholder)
        .into(this)
}
/**
 * Same as loadVideoFirstThumb with equal rounding on all corners, but radius is used as pixels,
 * unlike loadRoundGlideImg, which converts from dp.
 */
inline fun ImageView.loadVideoFirstThumbWithRadius(
    url: String?,
    radius: Int,
    placeholder: Drawable? = null
) {
    if (context.isDestroyed()) {
        return
    }
    Glide.with(context).load(url?.trim())
        .apply(
            RequestOptions()
                .frame(0)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(radius)))
        ).placeholder(placeholder)
        .into(this)
}
/**
 * Takes space-separated dp values: one rounds all corners, two give the left then the right
 * corners, and four fill top-left, top-right, bottom-right, bottom-left, the corner order of
 * GradientDrawable.cornerRadii as x,y pairs. Example: "8 4" gives 8dp on both left corners and 4dp
 * on both right corners.
 */
@BindingAdapter("replaceShapeCorners")
fun replaceShapeCorners(view: View?, corners: String?) {
    val backGround = view?.background
    val cornersList = corners?.split(" ")
    // A background that is not a GradientDrawable, or a null value, leaves the view untouched.
    if (backGround !is GradientDrawable || cornersList.isNullOrEmpty()) {
        return
    }
    // Mutating first keeps the change off other views that share this drawable's state from
    // resources.
    backGround.mutate()
    if (cornersList.size == 1) {
        backGround.cornerRadius = cornersList[0].toFloat().dpToPx(view!!.context)
    } else if (cornersList.size == 2) {
        val startRaid = cornersList[0].toFloat().dpToPx(view!!.context)
        val endRaid = cornersList[1].toFloat().dpToPx(view!!.context)
        backGround.cornerRadii = floatArrayOf(
            startRaid, startRaid, endRaid, endRaid, endRaid, endRaid, startRaid, startRaid
        )
    } else if (cornersList.size == 4) {
        val topStartRaid = cornersList[0].toFloat().dpToPx(view!!.context)
        val topEndRaid = cornersList[1].toFloat().dpToPx(view.context)
        val bottomStartRaid = cornersList[2].toFloat().dpToPx(view.context)
        val bottomEndRaid = cornersList[3].toFloat().dpToPx(view.context)
        backGround.cornerRadii = floatArrayOf(
            topStartRaid, topStartRaid,
            topEndRaid, topEndRaid,
            bottomStartRaid, bottomStartRaid,
            bottomEndRaid, bottomEndRaid
        )
    } else {
        // Three values, or more than four, throw here; an empty item from a double space, or a
        // non-numeric item, already throws in toFloat.
        throw RuntimeException("replaceShapeCorners 配置错误")
    }
}

@BindingAdapter("replaceShapeSolid")
fun replaceShapeSolid(view: View?, solid: String?) {
    val background = view?.background
    // Only values beginning with # are applied, and Color.parseColor still throws on malformed hex
    // such as "#12".
    if (background is GradientDrawable && solid?.startsWith("#") == true) {
        background.mutate()
        background.setColor(Color.parseColor(solid))
    }
}
@BindingAdapter("setCRString")
fun TextView.setCRString(unicode: String) {
    text = CRUtil.decode(unicode)
}
@BindingAdapter("setHintCRString")
fun EditText.setHintCRString(unicode: String) {
    hint = CRUtil.decode(unicode)
}
@BindingAdapter(value = ["appendTextSize"])
fun TextView.appendTextSize(textSize: Float) {
    FontSizeUtil.setTextViewAppendSize(this, textSize)
}
@BindingAdapter(value = ["originTextSize"])
fun TextView.originTextSize(textSize: Float) {
    FontSizeUtil.setTextViewOriginSize(this, textSize)
}
/**
 * Returns false for a null context or a destroyed Activity, so callers skip work on a dead host.
 */
fun checkContext(mContext: Context?): Boolean {
    if (mContext == null) {
        return false
    }
    if (mContext is Activity && mContext.isDestroyed) {
        return false
    }
    return !(mContext is Fragment && mContext.isDetached)
}
/**
 * Enlarges the view's tappable area by giving its parent a TouchDelegate, 100 ms after binding so
 * the hit rect reflects layout. Size is in dp, separated by spaces: one value for all sides, two
 * for horizontal then vertical, four for left, top, right, bottom. Other counts do nothing, and
 * non-numeric items count as 0.
 */
@BindingAdapter("expandTouchArea")
fun expandTouchArea(view: View, size: String) {
    // 使用View的post方法，确保在View已经渲染完毕后再设置触摸区域
    view.postDelayed({
        // 获取View的Rect
        val touchableArea = Rect().apply {
            // The hit rect is in the parent's coordinates, which is what the parent's
            // TouchDelegate expects.
            view.getHitRect(this)
        }
        
        // 分割字符串以获取每个方向的尺寸
        size.trim().split(" ").let { sizes ->
            val left: Int
            val right: Int
            val top: Int
            val bottom: Int
            
            // Example: "10 5" adds 10dp to the left and right and 5dp above and below.
            when(sizes.size) {
                1 -> {
                    // 单个值应用到所有方向
                    top = (sizes[0].toIntOrNull() ?: 0).dpToPx()
                    right = top
                    bottom = top
                    left = top
                }
                2 -> {
                    // 两个值分别应用到 左右 和 上下
                    left = (sizes[0].toIntOrNull() ?: 0).dpToPx()
                    right = left
                    top = (sizes[1].toIntOrNull() ?: 0).dpToPx()
                    bottom = top
                }
                4 -> {
                    // 四个值分别对应 左上右下
                    left = (sizes[0].toIntOrNull() ?: 0).dpToPx()
                    top = (sizes[1].toIntOrNull() ?: 0).dpToPx()
                    right = (sizes[2].toIntOrNull() ?: 0).dpToPx()
                    bottom = (sizes[3].toIntOrNull() ?: 0).dpToPx()
                }
                else -> return@postDelayed // 配置错误直接返回
            }
            
            // 应用到区域上
            touchableArea.apply {
                // The parent holds only one delegate, so a later expandTouchArea on a sibling
                // replaces this one.
                this.left -= left
                this.top -= top
                this.right += right
                this.bottom += bottom
            }
            
            // 设置触摸代理
            TouchDelegate(touchableArea, view).also {
                (view.parent as? ViewGroup)?.touchDelegate = it
            }
        }
    }, 100) // 延迟100ms确保View已完全绘制
}
