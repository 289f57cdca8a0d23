/*
 * Runs when the ad init request finishes and does not read the response. It marks the device as
 * started, sets initTrackInstall only when the segment flag is "0", then starts the ad SDK.
 */
package com.zalrotia.xadv4.manage

import android.util.Log
import com.zalrotia.xadv4.bean.AdInitConfigResponseData

object XAdManagerRequestAdInitClosure: (AdInitConfigResponseData?)->Unit{
    override fun invoke(p1: AdInitConfigResponseData?) {
        Log.d("monitor1","${"requestAdInitData end"} adInitSegmentFlag = ${XAdDataStoreManager.adInitSegmentFlag}")
        XAdManager.run {
            deviceStart = true
            if(XAdDataStoreManager.adInitSegmentFlag=="0"){
                initTrackInstall = true
            }
            // Runs even when the response is null.
            initAdSDK()
        }
    }

}
