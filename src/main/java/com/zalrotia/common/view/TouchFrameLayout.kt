package com.zalrotia.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 短视频页的播放容器（fragment_tab_short_video 的 flContainer）：DP 短视频 Fragment 替换进来的 FrameLayout
 */
class TouchFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
