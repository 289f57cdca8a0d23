/*
 * Each time the list stops scrolling, it passes the callback to the RecyclerView itemVisible
 * extension.
 */
package com.cyvozo.ext

import androidx.recyclerview.widget.RecyclerView
import com.cyvozo.bean.XThemeListShowItem
import com.xy.common.ext.debugLog

class ItemShowScrollListener(val callback: (XThemeListShowItem) -> Unit) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        debugLog("newState = " + newState, "listItemShow")
        // Dragging and settling are ignored, so a drag plus fling triggers one check, at idle.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.itemVisible(callback)
        }
    }
}
