/*
 * Bridges the ad library's tracking hooks to TrackUtil. Request, fill and show-failure events each
 * go to their matching TrackUtil report, and the bean is passed on unchanged even when it is null.
 */
package com.zalrotia.common

import com.zalrotia.common.util.TrackUtil
import com.zalrotia.xadv4.bean.AdTrackInfoBean
import com.zalrotia.xadv4.listener.ITrackListener

class MyApplicationRequestAdInitTrackListenerClosure : ITrackListener {

    override fun trackAdRequest(adTrackInfoBean: AdTrackInfoBean?) {
        TrackUtil.adRequestEvent(adTrackInfoBean)
    }

    override fun trackAdFilling(adTrackInfoBean: AdTrackInfoBean?) {
        TrackUtil.adFillingEvent(adTrackInfoBean)
    }

    override fun trackAdShowFail(adTrackInfoBean: AdTrackInfoBean?) {
        TrackUtil.adFailedEvent(adTrackInfoBean)
    }
}
