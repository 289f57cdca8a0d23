/*
 * Handles the result of drama widget setup. On success it wires the listener, shows the widget's
 * fragment and starts playback at the bean's index. On failure it shows a toast and finishes the
 * activity.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.zalrotia.freehappy.R
import com.xy.common.ext.debugLog
import f.k.a.ToastHelper as ToastUtil

class DramaDetailActivityInitDramaWidgetClosure2(private val activity: DramaDetailActivity) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            activity.mDramaWidget?.setDramaListener(activity)
            // With no fragment nothing is attached. commitAllowingStateLoss lets the replace go
            // ahead even after the activity state has been saved.
            activity.mDramaWidget?.fragment?.let {
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.flContainer, it).commitAllowingStateLoss()
            }
            debugLog("initDramaWidget:  playCurrentDramaIndex", activity.TAG)
            activity.playCurrentDramaIndex(activity.mDramaBean?.index)
        } else {
            ToastUtil.show("短剧数据格式错误")
            activity.finish()
        }
    }
}
