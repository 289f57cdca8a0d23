/*
 * Expand and shrink listener whose two callbacks are empty, so toggling the text triggers nothing.
 */
package com.zalrotia.hlvideo.ui.drama

import cn.carbs.android.expandabletextview.library.ExpandableTextView

class DramaListFragmentInitWidgetOnDJXVideoPlayClosure3x1x2: ExpandableTextView.d_2{
    override fun onExpand(view: ExpandableTextView?) {
    }

    override fun onShrink(view: ExpandableTextView?) {
    }
}
