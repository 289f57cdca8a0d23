/*
 * Click handler that ignores the clicked view and runs the given block.
 */
package com.zalrotia.hlvideo.ui.drama

import android.view.View

class DramaListFragmentInitWidgetOnDJXVideoPlayClosure3x1x4(private val goBlock:()->Unit):(View)->Unit {
    override fun invoke(p1: View) {
        goBlock.invoke()
    }
}
