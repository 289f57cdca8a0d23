package com.zalrotia.hlvideo.ui.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalrotia.common.MyApplication
import kotlinx.coroutines.CoroutineScope

/**
 * Adds a blank header view of the given height to the adapter, or removes all
 * header views when the height is 0.
 */
class DramaHomeListFragmentAddHeadViewPaddingClosure(
    val adapter: BaseQuickAdapter<*, *>?,
    val height: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Skipped when a header already exists, so repeated calls never stack headers or
            // resize the current one; a new height only applies after a call with 0.
            if (adapter != null && !adapter.hasHeaderLayout() && height != 0) {
                val view = android.view.View(MyApplication.instance)
                val layoutParams =
                    android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, height)
                view.layoutParams = layoutParams
                adapter.setHeaderView(view)
            } else if (height == 0 && adapter != null) {
                adapter.removeAllHeaderView()
            }

        } catch (ex: Exception) {
            // Header failures are only logged, so the list still loads without the spacer.
            ex.printStackTrace()
        }
    }
}
