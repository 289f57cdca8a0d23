/*
 * Stand-in for EasyFloat (com.lzf.easyfloat, not served): a float window is the builder's layout,
 * inflated and added to the WindowManager as an application overlay (when the app may draw over
 * other apps), kept by its tag, and shown or hidden by tag. The created result and touches go to
 * the registered callbacks. Only the members that the app calls are here.
 */
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.interfaces.FloatCallbacks
import com.lzf.easyfloat.permission.PermissionUtils

class EasyFloat {
    companion object {
        private const val DEFAULT_TAG = "default"
        private val floats = HashMap<String, View>()

        @JvmStatic
        fun with(context: Context): Builder = Builder(context)

        @JvmStatic
        fun isShow(tag: String? = null): Boolean = floats[tag ?: DEFAULT_TAG]?.visibility == View.VISIBLE

        @JvmStatic
        fun getFloatView(tag: String? = null): View? = floats[tag ?: DEFAULT_TAG]

        @JvmStatic
        fun show(tag: String? = null) {
            floats[tag ?: DEFAULT_TAG]?.visibility = View.VISIBLE
        }

        @JvmStatic
        fun hide(tag: String? = null) {
            floats[tag ?: DEFAULT_TAG]?.visibility = View.GONE
        }
    }

    class Builder(private val context: Context) {
        private var layoutId = 0
        private var showPattern = ShowPattern.CURRENT_ACTIVITY
        private var widthMatch = false
        private var heightMatch = false
        private var dragEnable = true
        private var tag: String? = null
        private val callbacks = FloatCallbacks()

        fun setLayout(layoutId: Int): Builder = apply { this.layoutId = layoutId }

        fun setShowPattern(showPattern: ShowPattern): Builder = apply { this.showPattern = showPattern }

        fun setMatchParent(widthMatch: Boolean = false, heightMatch: Boolean = false): Builder = apply {
            this.widthMatch = widthMatch
            this.heightMatch = heightMatch
        }

        fun setDragEnable(dragEnable: Boolean): Builder = apply { this.dragEnable = dragEnable }

        fun setTag(tag: String?): Builder = apply { this.tag = tag }

        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit): Builder = apply {
            callbacks.registerListener(builder)
        }

        @SuppressLint("ClickableViewAccessibility")
        fun show() {
            val key = tag ?: DEFAULT_TAG
            val result = callbacks.builder
            if (floats.containsKey(key)) {
                result?.createdResult?.invoke(false, "Tag exception: $key already shows", null)
                return
            }
            if (showPattern != ShowPattern.CURRENT_ACTIVITY && !PermissionUtils.checkPermission(context)) {
                result?.createdResult?.invoke(false, "No permission to draw over other apps", null)
                return
            }
            val view = LayoutInflater.from(context).inflate(layoutId, null)
            val params = WindowManager.LayoutParams(
                if (widthMatch) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT,
                if (heightMatch) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            var lastX = 0f
            var lastY = 0f
            view.setOnTouchListener { v, event ->
                result?.touchEvent?.invoke(v, event)
                if (dragEnable) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            lastX = event.rawX
                            lastY = event.rawY
                        }
                        MotionEvent.ACTION_MOVE -> {
                            params.x += (event.rawX - lastX).toInt()
                            params.y += (event.rawY - lastY).toInt()
                            lastX = event.rawX
                            lastY = event.rawY
                            windowManager.updateViewLayout(v, params)
                        }
                    }
                }
                false
            }
            try {
                windowManager.addView(view, params)
            } catch (e: Exception) {
                result?.createdResult?.invoke(false, e.message, null)
                return
            }
            floats[key] = view
            result?.createdResult?.invoke(true, null, view)
        }
    }
}
