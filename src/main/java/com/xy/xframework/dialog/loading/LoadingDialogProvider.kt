package com.xy.xframework.dialog.loading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 加载框: 默认为转圈加一行提示语, 也可给出自己的内容视图(提示语写进其中第一个 TextView)
 */
object LoadingDialogProvider {

    fun createLoadingDialog(
        context: Context,
        title: String?,
        contentView: View? = null,
        isTransparent: Boolean = false,
    ): Dialog {
        val content = contentView?.also { view ->
            if (!title.isNullOrBlank()) firstTextView(view)?.text = title
        } ?: defaultContent(context, title)
        return Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(content)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            if (isTransparent) window?.setDimAmount(0f)
        }
    }

    private fun firstTextView(view: View): TextView? = when (view) {
        is TextView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstTextView(view.getChildAt(it)) }
        else -> null
    }

    private fun defaultContent(context: Context, title: String?): View {
        val density = context.resources.displayMetrics.density
        val padding = (20 * density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 8 * density
            }
            addView(ProgressBar(context))
            if (!title.isNullOrBlank()) {
                addView(TextView(context).apply {
                    text = title
                    setTextColor(Color.WHITE)
                    gravity = Gravity.CENTER
                })
            }
        }
    }
}
