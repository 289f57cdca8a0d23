/*
 * Wraps its content in an inner proxy view group created at construction, so children added
 * through addView, including ones inflated from XML, end up inside that proxy rather than directly
 * in this frame.
 */
package com.cyvozo.component.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class NestedScrollableHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val nestedScrollable: Boolean = true
    var proxyView: ViewGroup

    init {
        // The flag is fixed to true, so the enabled proxy variant is the one built.
        proxyView = if (nestedScrollable) {
            EnableNestedScrollableHost(context)
        } else {
            DisableNestedScrollableHost(context)
        }
        // proxyView is assigned before this call, so the overridden addView recognises it by
        // identity and attaches it to this frame itself.
        addView(proxyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    // Children other than the proxy itself are placed inside the proxy view.
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child !== proxyView) {
            proxyView.addView(child, index, params)
        } else {
            super.addView(child, index, params)
        }
    }

}
