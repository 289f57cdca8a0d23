/*
 * Stand-in for EasyFloat (com.github.princekin-f:EasyFloat, not served): a small working
 * floating-window manager. Each float is the given layout, added to the window manager as an
 * application overlay under its tag; show/hide change its visibility.
 */
package com.lzf.easyfloat

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.interfaces.FloatCallbacks

object EasyFloat {

    private val floats = LinkedHashMap<String, View>()

    @JvmStatic
    fun with(context: Context) = Builder(context)

    @JvmStatic
    @JvmOverloads
    fun getFloatView(tag: String? = null): View? = floats[tag ?: ""]

    @JvmStatic
    @JvmOverloads
    fun isShow(tag: String? = null): Boolean = getFloatView(tag)?.visibility == View.VISIBLE

    @JvmStatic
    @JvmOverloads
    fun show(tag: String? = null) = getFloatView(tag)?.let { it.visibility = View.VISIBLE }

    @JvmStatic
    @JvmOverloads
    fun hide(tag: String? = null) = getFloatView(tag)?.let { it.visibility = View.GONE }

    @JvmStatic
    @JvmOverloads
    fun dismiss(tag: String? = null) {
        val view = floats.remove(tag ?: "") ?: return
        val windowManager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        runCatching { windowManager.removeView(view) }
    }

    class Builder(private val context: Context) {
        private var layoutId = 0
        private var tag: String = ""
        private var widthMatch = false
        private var heightMatch = false
        private var dragEnable = true
        private var gravity = Gravity.START or Gravity.TOP
        private var offsetX = 0
        private var offsetY = 0
        private var showPattern = ShowPattern.CURRENT_ACTIVITY
        private val callbacks = FloatCallbacks.Builder()

        fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }
        fun setTag(tag: String?) = apply { this.tag = tag ?: "" }
        fun setShowPattern(showPattern: ShowPattern) = apply { this.showPattern = showPattern }
        fun setMatchParent(widthMatch: Boolean = false, heightMatch: Boolean = false) =
            apply { this.widthMatch = widthMatch; this.heightMatch = heightMatch }
        fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }
        @JvmOverloads
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) =
            apply { this.gravity = gravity; this.offsetX = offsetX; this.offsetY = offsetY }
        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit) = apply { callbacks.builder() }

        /** Adds the float over every app window; a tag already shown is not added twice. */
        fun show() {
            if (floats.containsKey(tag)) {
                callbacks.createResult?.invoke(false, "the tag is already in use", null)
                return
            }
            val view = runCatching { LayoutInflater.from(context).inflate(layoutId, null) }.getOrElse {
                callbacks.createResult?.invoke(false, it.message, null)
                return
            }
            val params = WindowManager.LayoutParams().apply {
                type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
                format = PixelFormat.RGBA_8888
                flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                width = if (widthMatch) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
                height = if (heightMatch) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
                gravity = this@Builder.gravity
                x = offsetX
                y = offsetY
            }
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            view.setOnTouchListener { v, event ->
                callbacks.touchEvent?.invoke(v, event)
                if (dragEnable && event.action == MotionEvent.ACTION_MOVE) {
                    params.x = event.rawX.toInt() - v.width / 2
                    params.y = event.rawY.toInt() - v.height / 2
                    windowManager.updateViewLayout(v, params)
                }
                false
            }
            windowManager.addView(view, params)
            floats[tag] = view
            callbacks.createResult?.invoke(true, null, view)
        }
    }
}
