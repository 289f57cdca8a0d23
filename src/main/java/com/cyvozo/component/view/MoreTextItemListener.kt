/*
 * Callbacks for MoreTextItemLayout: the action view (true asks for fold), item styling and clicks.
 */
package com.cyvozo.component.view

import android.view.View
import android.widget.TextView

interface MoreTextItemListener {
    fun onCreateMoreActionView(expand: Boolean): View?

    fun onCustomViewApply(v: TextView?, position: Int)

    fun onItemClick(v: View, position: Int)
}
