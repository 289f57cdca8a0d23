/*
 * Carries a web event's id, data, tracking data and webview id, and holds the activity and
 * optional fragment only weakly, so the event does not keep them alive and their getters can
 * return null.
 */
package com.xy.xframework.bean

import androidx.fragment.app.FragmentActivity

import com.xy.xframework.web.WebBaseFragment

import java.lang.ref.WeakReference

/**
 * @description web事件bean
 */
class WebEvent(activity: FragmentActivity?, fragment: WebBaseFragment? = null) {
    /* web事件标识*/
    var mEventId: String? = null

    /*数据*/
    var mData: String? = null

    /* fragment实例*/
    private var fragmentReference: WeakReference<WebBaseFragment>? = null
    val webFragment: WebBaseFragment?
        get() = fragmentReference?.get()

    /*埋点数据*/
    var trackData: String? = null

    /* webview的唯一标识*/
    var webViewUuid: String? = null


    /* activity实例*/
    private var activityReference: WeakReference<FragmentActivity>? = null
    val webActivity: FragmentActivity?
        get() = activityReference?.get()

    /**
     * A null argument still produces a non-null WeakReference whose get() returns null, so both
     * getters simply yield null in that case.
     */
    init {
        activityReference = WeakReference(activity)
        fragmentReference = WeakReference(fragment)
    }
}
