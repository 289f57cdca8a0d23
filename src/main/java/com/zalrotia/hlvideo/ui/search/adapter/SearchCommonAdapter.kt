/*
 * Registers how the search list draws each item type: DramaBean rows go to SearchCommonItemBinder
 * and FeedAdBean rows to a feed ad binder, so one list can mix dramas and ads.
 */
package com.zalrotia.hlvideo.ui.search.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.BaseBinderAdapter
import com.zalrotia.common.MyApplication
import com.zalrotia.common.ad.FeedAdItemBinder
import com.zalrotia.common.bean.FeedAdBean
import com.zalrotia.hlvideo.bean.DramaBean
import com.xy.xframework.extensions.getScreenWidthDp

class SearchCommonAdapter(mLifecycleOwner: LifecycleOwner) : BaseBinderAdapter() {
    init {
        addItemBinder(DramaBean::class.java, SearchCommonItemBinder(mLifecycleOwner))
        // The owner must be an AppCompatActivity because it is cast to one here.
        val feedAdItemBinder =
            FeedAdItemBinder("搜索页列表--信息流广告", mLifecycleOwner as AppCompatActivity)
        // Ad width is the screen width in dp minus 36, so a 360 dp screen gives 324.
        feedAdItemBinder.mAdWidth = MyApplication.instance.getScreenWidthDp().toInt() - 36
        addItemBinder(FeedAdBean::class.java, feedAdItemBinder)
    }
}
