/*
 * Click handler for the recently-browsed banner: reads the latest browse record from
 * mRecentlyBrowserData, opens the drama detail route for it with exposedTypeFrom 3, and hides the
 * banner whether or not navigation happened.
 */
package com.zalrotia.hlvideo.ui.home

import android.view.View
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.withParams
import f.k.a.o

class DramaHomeFragmentInitListenerClosure3(
    private val fragment: DramaHomeFragment,
) : (View) -> Unit {
    override fun invoke(v: View) {
        val editSelectEntity = (fragment.viewModel as DramaHomeViewModel).mRecentlyBrowserData.value
        // A missing record, a null videoId or a videoId of 0 all count as no drama: a message goes
        // to o.i and the banner is hidden instead.
        if (editSelectEntity?.videoId == null || editSelectEntity.videoId == 0) {
            o.i("短剧id为空,去看看其他分类短剧吧~")
            fragment.binding.recentlyBrowserView.visibility = View.GONE
            return
        }
        "/app/DramaDetailActivity"
            .withParams(
                "dramaId",
                editSelectEntity.videoId,
            ).withParams("sourceType", editSelectEntity.videoSourceCode)
            .withParams("exposedTypeFrom", "3")
            .navigation()
        fragment.binding.recentlyBrowserView.visibility = View.GONE
    }
}
