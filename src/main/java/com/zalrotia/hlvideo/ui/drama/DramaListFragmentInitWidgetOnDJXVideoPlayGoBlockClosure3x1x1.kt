/*
 * No-argument block that opens the drama detail route with the bean's id and exposure source "13",
 * passing no dramaIndex.
 */
package com.zalrotia.hlvideo.ui.drama

import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.withParams
import com.zalrotia.hlvideo.bean.DramaBean
import f.k.a.o

class DramaListFragmentInitWidgetOnDJXVideoPlayGoBlockClosure3x1x1(private val bean:DramaBean):()->Unit {
    override fun invoke() {
        bean.id.let {
            // A zero id stops here, before any route or parameter is built.
            if (it==0L) {
                o.i("短剧id为空")
                return@let
            }
            "/app/DramaDetailActivity".withParams("dramaId", it)
                // 传递曝光方式
                .withParams("exposedTypeFrom", "13")
                .navigation()
        }
    }
}
