/*
 * Click debouncing and nine-patch background loading for views. setSingleClick,
 * setOnItemSingleClick and quickClick all use the single top-level mLastClickMills, so their
 * windows affect one another; only the first two write it. setSelfSingleClick keeps its own time
 * per view instead. load9Png downloads an image on the IO dispatcher and then sets it as the view
 * background.
 */
package com.xy.xframework.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xy.xframework.R
import com.xy.xframework.utils.NinePatchChunk
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

val View.parentViewGroup: ViewGroup?
    get() = parent as? ViewGroup

/**
 * Shared by every caller of setSingleClick and setOnItemSingleClick, so a click accepted on one
 * view blocks clicks on any other within the window. It starts at 0, so the first click always
 * passes.
 */
var mLastClickMills: Long = 0L

fun View?.setSingleClick(ignoreTime: Int = 400, onclick: (v: View) -> Unit) {
    this?.setOnClickListener {
        try {
            val currentTime = System.currentTimeMillis()
            // Example: the last accepted click was at 1000 ms. A click at 1300 is 300 < 400 ms
            // later and is dropped; a click at 1400 passes.
            if (currentTime - mLastClickMills >= ignoreTime) {
                mLastClickMills = currentTime
                onclick(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun View?.setSelfSingleClick(ignoreTime: Int = 400, onclick: (v: View) -> Unit) {
    this?.setOnClickListener {
        try {
            // The last click time is kept per view in its tag
            val mLastClickMills = this?.getTag(R.id.tag_single_click) as? Long ?: 0
            val currentTime = System.currentTimeMillis()
            if (currentTime - mLastClickMills >= ignoreTime) {
                onclick(it)
                // Saved only after onclick returns, so if onclick throws, the next click is not
                // blocked.
                this?.setTag(R.id.tag_single_click, currentTime)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun BaseQuickAdapter<*, *>?.setOnItemSingleClick(ignoreTime: Int = 600, onClick: (position: Int) -> Unit) {
    // Uses the same shared timestamp as setSingleClick, with a 600 ms default window.
    this?.setOnItemClickListener { _, _, position ->
        try {
            val currentTime = System.currentTimeMillis()
            if (currentTime - mLastClickMills >= ignoreTime) {
                mLastClickMills = currentTime
                onClick(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 *  因为加载图片时是异步的,所有在这里使用了协程
 */
fun View.load9Png(url: String?) {
    // Does nothing unless the context is a FragmentActivity, whose lifecycleScope is needed.
    val activity = context as? FragmentActivity ?: return
    activity.lifecycleScope.launchCatch {
        var bitmap: Bitmap? = withContext(Dispatchers.IO) {
            Glide.with(context).downloadOnly().load(url).submit().get().let { file ->
                val fin = FileInputStream(file)
                BitmapFactory.decodeStream(fin).also {
                    fin.close()
                }
            }
        }
        try {
            bitmap?.also {
                val buffer = it.ninePatchChunk
                // A valid nine-patch chunk gives a stretchable drawable with the chunk's paddings.
                // Otherwise the bitmap becomes a plain BitmapDrawable.
                if (buffer != null && NinePatch.isNinePatchChunk(buffer)) {
                    NinePatchDrawable(resources, bitmap, buffer, NinePatchChunk.deserialize(buffer).mPaddings, null).let { d ->
                        background = d
                    }
                } else {
                    BitmapDrawable(context.resources, bitmap).let { d ->
                        background = d
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun quickClick(ignoreTime: Int = 600):Boolean {
    try {
        val currentTime = System.currentTimeMillis()
        // Only reads the shared timestamp and never updates it, so it reports true when the last
        // accepted click was within ignoreTime.
        if (currentTime - mLastClickMills < ignoreTime) {
            return true
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}
