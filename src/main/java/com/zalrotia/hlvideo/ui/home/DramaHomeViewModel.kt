/*
 * Drives the drama home tab: it loads the banner module, tab categories, watch history, recently
 * browsed drama, feature dialogs, the new-user dialog and the paged drama list, and publishes each
 * through LiveData for the screen. The drama list runs in two steps: getDramaResource requests a
 * page from the DramaManager source, and the results can then be paired by handleDoubleList and
 * mixed with feed ads by addAdItem. The ad-placement counters shared by those steps are reset only
 * when getDramaResource is called with firstLoad true, so pages must arrive in order after that
 * reset.
 */
package com.zalrotia.hlvideo.ui.home

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zalrotia.common.bean.AdScene
import com.zalrotia.common.bean.FeedAdBean
import com.zalrotia.common.bean.FunDialogBean
import com.zalrotia.common.ext.request
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.network.Request
import com.zalrotia.common.ui.main.tab.TabViewModel
import com.zalrotia.common.util.AdIgnoreUtils
import com.zalrotia.hlvideo.bean.DramaBean
import com.zalrotia.hlvideo.bean.DramaHistoryBean
import com.zalrotia.hlvideo.bean.DramaListDoubleBean
import com.zalrotia.hlvideo.bean.HaoLuHomeVideoTabBean
import com.zalrotia.hlvideo.bean.NewUserDialogBean
import com.zalrotia.hlvideo.bean.RecentlyBrowserDramaBean
import com.zalrotia.hlvideo.drama.DramaManager
import com.zalrotia.xadv4.bean.AdSceneConfigByFeed
import com.zalrotia.xadv4.manage.XAdManager
import com.cyvozo.bean.XThemeBannerModuleBean
import com.xy.common.ext.debugLog
import com.xy.xframework.command.SingleLiveEvent

class DramaHomeViewModel(application: Application) : TabViewModel(application) {
    val mDramaMultipleListData: SingleLiveEvent<List<Any>> by lazy(DramaHomeViewModelMDramaMultipleListDataClosure2)

    val tabListData: SingleLiveEvent<HaoLuHomeVideoTabBean> by lazy(DramaHomeViewModelTabListDataClosure2)

    var mHistoryBean = MutableLiveData<DramaHistoryBean>()

    /**
     * Last page handled; getDramaResource requests listPage + 1 but does not advance it itself.
     */
    var listPage = 0
    private var listPageSize = 20

    /**
     * Starts true and stays true until a banner response has at least one image.
     */
    var bannerDataIsNull = true

    var noMoreData = false
    var noMoreListData = false

    /**
     * startADRow and intervalADRow default to 4 and 7 unless the global config overrides them in
     * initFirstLoad.
     */
    private var startADRow = 4
    private var intervalADRow = 7
    /**
     * totalListRow counts rows across all pages, ads included; countADRow is the absolute row
     * where the next ad is due.
     */
    var totalListRow = 0
    var countADRow = 0

    private var mPageCode = "dramaHomePage"

    var bannerBean: XThemeBannerModuleBean? = null

    // Inserts a feed ad at startADRow and then after every intervalADRow items, counted across all loaded pages
    internal fun addAdItem(itemList: MutableList<Any>, showFeedAd: String? = null): MutableList<Any> {
        // When this check is true, no ads are inserted.
        val checkFeedAd = AdIgnoreUtils.checkFeedAd("短剧首页--信息流广告")
        debugLog("intervalADRow = $intervalADRow, startADRow=$startADRow, showFeedAd= $showFeedAd, checkFeedAd= $checkFeedAd", "addAdItem")

        // Ads are inserted only when a feed ad for the MainPage5 scene is already cached.
        val isAdCache = XAdManager.getFeedAdCache(AdSceneConfigByFeed().apply {
            adName = AdScene.MainPage5.adName
        }) != null

        // If any condition fails, the counters are not advanced, so the next page's positions are
        // worked out as if this page had not been added.
        if (intervalADRow > 0 && startADRow > 0 && showFeedAd != "0" && !checkFeedAd && isAdCache) {
            val preTotalRow = totalListRow
            totalListRow += itemList.size

            debugLog("preTotalRow = $preTotalRow, totalListRow=$totalListRow, countADRow= $countADRow", "addAdItem")

            while (countADRow < totalListRow) {
                // Turns the absolute row into an index within this page. Example with defaults:
                // page one of 10 items puts an ad at 4 (next due row 12, total 11); page two of 10
                // gives index 1, which is skipped, then index 9, which gets an ad.
                val insertIndex = countADRow - preTotalRow
                if (insertIndex < itemList.size) {
                    // Due positions below startADRow within a page get no ad, but the counter
                    // still moves past them.
                    if (insertIndex >= startADRow) {
                        debugLog("insertIndex = $insertIndex", "addAdItem")
                        itemList.add(insertIndex, FeedAdBean())
                        // The ad is now a row, so later positions and the loop bound shift by one.
                        totalListRow++
                    }
                    // The +1 counts the ad row itself, so there are intervalADRow items between
                    // ads.
                    countADRow += intervalADRow + 1
                } else {
                    break
                }
            }
            return itemList
        }

        return itemList
    }

    internal fun getResourceBannerData(callback: ((XThemeBannerModuleBean?) -> Unit)? = null) {
        Request.getModuleList(mPageCode).request(this, showToast = false,
            error = {
                bannerBean = null
                bannerDataIsNull = true
                callback?.invoke(null)
            },
            successForData = { response ->
                bannerBean = response?.bannerItem
                bannerDataIsNull =
                    response == null || response.bannerItem?.appResourceImageVoList.isNullOrEmpty()
                callback?.invoke(response?.bannerItem)
            }
        )
    }

    // Groups the dramas into pairs for the two-column layout
    internal fun handleDoubleList(resultList: List<DramaBean>): MutableList<Any> {
        // Example: five dramas give three entries, and the last one holds a single drama; an empty
        // input gives an empty list.
        val dataList = mutableListOf<Any>()
        var dramaListDoubleBean = DramaListDoubleBean()
        resultList.forEachIndexed { index, dramaBean ->
            dramaListDoubleBean.listDouble.add(dramaBean)
            if (dramaListDoubleBean.listDouble.size == 2 || index == resultList.size - 1) {
                dataList.add(dramaListDoubleBean)
                dramaListDoubleBean = DramaListDoubleBean()
            }
        }
        return dataList
    }

    private fun initFirstLoad() {
        // Configured as "start@interval"
        val hintADRowIndex = DataStoreManager.getGlobalConfig().app_home_ad_add_position
        // On a parse failure the earlier values stay; if only the second part fails, startADRow is
        // already changed.
        hintADRowIndex?.let {
            if (it.contains("@")) {
                try {
                    val split = it.split("@")
                    if (split.size > 1) {
                        startADRow = split[0].toInt()
                        intervalADRow = split[1].toInt()
                    }
                } catch (e: Exception) {
                    e.message
                }
            }
        }
        totalListRow = 0
        // The first ad is due at row startADRow of the fresh list.
        countADRow = startADRow
        noMoreData = false
    }

    var mPageNum = 0
    fun getDramaHistoryList() {
        // Incremented before the request, so the first call asks for page 1, five items per page;
        // nothing in this class resets it.
        mPageNum++
        Request.getDramaHistoryList(mPageNum, 5, null).request(this,
            showToast = false,
            successForData = { response ->
                if (response?.list.isNullOrEmpty()) {
                    // An empty page leaves mHistoryBean as it was and only raises the flag.
                    noMoreListData = true
                } else {
                    mHistoryBean.value = response
                }
            }
        )
    }

    fun getDramaResource(
        uiStyleCode: String?,
        category: String?,
        videoSourceFrom: String?,
        showFeedAd: String? = null,
        firstLoad: Boolean,
        retryCount: Int = 1,
    ) {
        // A first load restarts paging and the ad counters before the page number is computed.
        if (firstLoad) {
            listPage = 0
            initFirstLoad()
        }
        val mCurPage = listPage + 1
        // The callback object receives the original arguments, retryCount and the requested page
        // number.
        DramaManager.factory(videoSourceFrom).requestDramaByCategory(
            category,
            mCurPage,
            listPageSize,
            viewModelScope,
            DramaHomeViewModelGetDramaResourceClosure(
                retryCount,
                this,
                uiStyleCode,
                category,
                videoSourceFrom,
                showFeedAd,
                firstLoad,
                mCurPage
            )
        )
    }

    fun getHomeTabCategoryList() {
        // There is no error handler, so a failed request leaves tabListData unchanged.
        Request.getHaoLuHomeVideoTab().request(this,
            showToast = false,
            successForData = { response ->
                tabListData.value = response
            }
        )
    }

    var mRecentlyBrowserData = MutableLiveData<RecentlyBrowserDramaBean>()
    fun getRecentlyBrowserDrama() {
        Request.getRecentlyBrowserDrama().request(this,
            showToast = false, error = {
                mRecentlyBrowserData.value = null
            }, successForData = { response ->
                mRecentlyBrowserData.value = response
            })
    }

    // 首页功能弹窗（签到等）：按页面 code 拉取，由 DramaHomeFragment 逐个展示
    val funDialogList = MutableLiveData<List<FunDialogBean>?>()
    fun getFunDiaLogList(pageCode: String) {
        Request.getFunDialog(pageCode).request(this, showToast = false) { funDialogList.value = it }
    }

    var mNewUserDialogData = MutableLiveData<NewUserDialogBean>()
    /**
     * clientFirstFlag is passed through unchanged and defaults to null.
     */
    fun getNewUserDialogData(clientFirstFlag: String? = null) {
        Request.getNewUserDialogData(clientFirstFlag).request(this,
            showToast = false, successForData = { response ->
                mNewUserDialogData.value = response
            })
    }
}
