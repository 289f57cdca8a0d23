/*
 * Data-binding adapters that let layout XML attributes drive view behaviour: text and HTML,
 * selection state, image and background loading, click handling, asset typefaces, paint flags,
 * rounded corners and status-bar insets. Each function is an extension on the view it configures,
 * and data binding picks it by the attribute name in its annotation. Some delegate to imported
 * extension helpers. The rest work directly on the view, its paint or its layout params.
 */
package com.cyvozo.base

import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cyvozo.ext.isNull
import com.cyvozo.ext.loadImage
import com.cyvozo.ext.paddingTop
import com.cyvozo.ext.setAdjustText
import com.cyvozo.ext.setRoundCorner
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.isDestroyed
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil

@BindingAdapter("adjustText")
    fun TextView.adjustText(text: String?) = setAdjustText(text)


    @BindingAdapter("isSelected")
    fun View.isSelect(selected: Boolean) = setSelected(selected)


    @BindingAdapter("loadUrl")
    fun ImageView.load(url: String) = loadImage(url)


    @BindingAdapter("loadBgDrawable")
    fun View.loadBgDrawable(url: String?) {
        // Skips loading when the context is reported destroyed or isNull holds for the url.
        // Glide.with cannot be used on a destroyed activity.
        if (!isDestroyed(context) && !url.isNull()) {
            // A CustomTarget is used so the loaded drawable becomes the view's background instead
            // of an ImageView's content.
            Glide.with(context).load(url).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    background = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
        }
    }

    @BindingAdapter("singleClick")
    fun View.onSingleClick(onListener: View.OnClickListener) {
        // The bound listener is wrapped so clicks go through setSingleClick. The clicked view is
        // forwarded to it unchanged.
        setSingleClick {
            onListener.onClick(it)
        }
    }

    @BindingAdapter("setAliSansBoldText")
    fun TextView.setAliSansBoldText(setAliSansBlackText: Boolean) {
        // False does nothing, so it never resets a typeface set earlier. True creates a new
        // Typeface from the asset on every binding. The two adapters below follow the same
        // pattern.
        if (setAliSansBlackText) {
            val typeface =
                Typeface.createFromAsset(context.assets, "fonts/AlibabaSans-Bold.otf")
            this.setTypeface(typeface)
        }
    }

    @BindingAdapter("setDINProTextView")
    fun TextView.setDINProTextView(setDinATextView: Boolean) {
        if (setDinATextView) {
            val typeface =
                Typeface.createFromAsset(context.assets, "fonts/DINPro-Bold.otf")
            this.setTypeface(typeface)
        }
    }

    @BindingAdapter("setDinATextView")
    fun TextView.setDinATextView(setDinATextView: Boolean) {
        if (setDinATextView) {
            val typeface =
                Typeface.createFromAsset(context.assets, "fonts/DIN_Alternate_Bold.ttf")
            this.setTypeface(typeface)
        }
    }

    @BindingAdapter("isFakeBoldText")
    fun TextView.setFakeBoldText(isFakeBoldText: Boolean) {
        // Fake bold is drawn synthetically by the paint, so it applies on top of whatever typeface
        // is set.
        paint.setFakeBoldText(isFakeBoldText)
    }

    @BindingAdapter("htmlText")
    fun TextView.setHtmlText(htmlText: String?) {
        // Escaped backslash-n sequences first become real newlines, and then every newline becomes
        // <br/>, because Html.fromHtml ignores plain line breaks. For example, "a\\nb" shows as
        // two lines. Null or empty input sets an empty string.
        val sp = if (TextUtils.isEmpty(htmlText)) "" else Html.fromHtml(
            htmlText?.replace("\\n", "\n")?.replace("\n", "<br/>")
        )
        text = sp
    }

    @BindingAdapter("lineType")
    fun TextView.setLine(lineType: Int) {
        // A value of 1 sets strike-through and 2 sets underline. The assignment replaces all
        // existing paint flags instead of adding one. Any other value leaves the flags untouched.
        when (lineType) {
            1 -> paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            2 -> paint.flags = Paint.UNDERLINE_TEXT_FLAG
        }
        // Anti-aliasing is switched back on because replacing the flags above clears it.
        paint.isAntiAlias = true
    }


    @BindingAdapter("setRadius")
    fun View.setRadius(radiusDP: Int) {
        // The attribute is given in dp and converted with dpToPx before it is passed to
        // setRoundCorner.
        val radiusPx = radiusDP.dpToPx(context)
        setRoundCorner(radiusPx)
    }


    @BindingAdapter("setStatueBarMarginTop")
    fun View.setStatueBarMarginTop(enable: Boolean) {
        // The cast requires MarginLayoutParams and throws for any other type. The status bar
        // height is added to the existing top margin, so applying this twice adds it twice.
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        val statusBarHeight: Int = StatusBarUtil.getStatusBarHeight(context)
        layoutParams.setMargins(
            layoutParams.leftMargin,
            statusBarHeight + layoutParams.topMargin,
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        // Reassigning layoutParams requests a new layout so the changed margin takes effect.
        this.layoutParams = layoutParams
    }


    @BindingAdapter("setStatueBarPaddingTop")
    fun View.setStatueBarPaddingTop(enable: Boolean) {
        val statusBarHeight: Int = StatusBarUtil.getStatusBarHeight(context)
        // Like the margin variant, this adds to the current top padding instead of replacing it.
        this.paddingTop(this.paddingTop + statusBarHeight)
    }
