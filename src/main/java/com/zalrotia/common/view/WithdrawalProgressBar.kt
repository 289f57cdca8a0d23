/*
 * Progress bar that draws its background drawable and then the bar drawable, clipped to the filled
 * fraction with a round cap at the end. The value, maxValue, path and onValueUpdate members come
 * from CusProgressBar. After each draw, the current value is posted back through onValueUpdate.
 */
package com.zalrotia.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.zalrotia.freehappy.R
import com.xy.xframework.extensions.dpToPx

class WithdrawalProgressBar : CusProgressBar {
    override val mDrawableBar: Drawable by lazy {
        resources.getDrawable(R.drawable.icon_withdrawal_bar)
    }
    override val mDrawableBarBg: Drawable by lazy {
        resources.getDrawable(R.drawable.shape_ffeeea_10)
    }
    private val dp1 by lazy { 1.dpToPx() }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    )

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return
        val width = width
        canvas.save()
        canvas.drawColor(0)
        // The background honors vertical padding but spans the full width.
        mDrawableBarBg.setBounds(0, paddingTop, width, height - paddingBottom)
        mDrawableBarBg.draw(canvas)
        if (value > 0) {
            // Fraction of the width to fill. A fraction of 0.3 on a 200 px bar fills to x = 60.
            val valuePro = value / maxValue
            path.reset()
            path.addRect(
                0f,
                0f,
                valuePro * width.toFloat(),
                height.toFloat(),
                Path.Direction.CW
            )

            // The circle is centered on the fill end with a radius of half the height minus 2 dp,
            // so the clip bulges past the rectangle into a rounded cap.
            path.addCircle(
                width * valuePro,
                height / 2f,
                (height - dp1 * 2) / 2f,
                Path.Direction.CW
            )

            canvas.clipPath(path)

            // The bar is inset by 1 dp on every side.
            mDrawableBar.setBounds(dp1, dp1, width - dp1, height - dp1)
            mDrawableBar.draw(canvas)
        }
        canvas.restore()
        // Posted so that onValueUpdate runs after this draw pass rather than inside it.
        post {
            onValueUpdate(value)
        }
    }
}
