/*
 * Callbacks that let a caller supply and fill an extra view in each video item.
 */
package com.zalrotia.hlvideo.ui.drama.adapter

import android.view.View
import android.view.ViewGroup
import com.zalrotia.hlvideo.bean.VideoBean

interface VideoAdapterListener {
    fun getConvertView(container: ViewGroup): View?
    fun onBindData(view: View, position: Int, data: VideoBean?)
}
