/*
 * Chooses the grid span for each position from the common adapter's item there: drama items get
 * one span and all other items get two.
 */
package com.zalrotia.hlvideo.ui.search

import androidx.recyclerview.widget.GridLayoutManager
import com.zalrotia.hlvideo.bean.DramaBean

class SearchActivityMGridLayoutManagerClosure2x1x1(private val activity: SearchActivity) : GridLayoutManager.SpanSizeLookup() {
    // drama items take a single span, every other item takes two
    override fun getSpanSize(position: Int): Int {
        try {
            if (activity.mSearchCommonAdapter.data[position] is DramaBean) {
                return 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return 1
        }
        return 2
    }
}
