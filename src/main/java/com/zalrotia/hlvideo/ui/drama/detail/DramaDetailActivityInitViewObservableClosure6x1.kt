/*
 * Stores a non-null drama result on the activity as mDramaBean. A null result leaves the current
 * bean in place.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.zalrotia.hlvideo.bean.DramaBean

class DramaDetailActivityInitViewObservableClosure6x1(
    private val activity: DramaDetailActivity,
) : (DramaBean?) -> Unit {

    override fun invoke(it: DramaBean?) {
        if (it != null) {
            activity.mDramaBean = it
        }
    }
}
