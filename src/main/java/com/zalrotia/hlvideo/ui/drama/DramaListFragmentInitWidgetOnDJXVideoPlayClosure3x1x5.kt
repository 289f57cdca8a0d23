/*
 * Click handler that opens the drama detail route with the bean's id, a dramaIndex of 2 and
 * exposure source "13".
 */
package com.zalrotia.hlvideo.ui.drama

import android.view.View
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.withParams
import com.zalrotia.hlvideo.bean.DramaBean
import f.k.a.o

class DramaListFragmentInitWidgetOnDJXVideoPlayClosure3x1x5(private val bean:DramaBean):(View)->Unit{
    override fun invoke(p1: View) {
        bean.id.let {
            // An id of 0 counts as empty: o.i is called with a message, and the return exits only
            // the let block, so no navigation happens.
            if (it==0L) {
                o.i("短剧id为空")
                return@let
            }
            "/app/DramaDetailActivity".withParams("dramaId", it)
                .withParams("dramaIndex", 2)
                // 传递曝光方式
                .withParams("exposedTypeFrom", "13")
                .navigation()
        }
    }
}
