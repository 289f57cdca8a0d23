/*
 * Loads the home tab categories and paged drama video lists, and turns each page into rows for a
 * list view. Each request goes through request(...), and its success callback writes to one of the
 * two SingleLiveEvent fields that the UI observes. Paging state in listPage persists between
 * calls, and firstLoad resets it. Videos are paired two per row, and VestFeedAdBean placeholders
 * go after every N rows when VestManager allows ads for the page code. In the "triple" style, the
 * first page also gets a lead row of up to nine videos, preceded by a banner that is fetched
 * before the list is posted.
 */
package com.xy.vest.ui.vm

import android.app.Application
import com.cyvozo.bean.XThemeBannerModuleBean
import com.xy.network.ext.request
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.bean.HaoLuHomeVideoTabBean
import com.xy.vest.bean.ReviewDramaDetailBean
import com.xy.vest.bean.ReviewDramaListDoubleBean
import com.xy.vest.bean.ReviewDramaListMultipleFirstBean
import com.xy.vest.bean.VestFeedAdBean
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.manager.VestManager
import com.xy.vest.network.VestRequest
import com.xy.xframework.command.SingleLiveEvent

class VestReviewDramaHomeViewModel (application: Application) : VestBaseViewModel(application) {
    /**
     * Holds mixed row types: ReviewDramaListDoubleBean pairs, VestFeedAdBean placeholders, and,
     * for the triple first page, the banner bean and a ReviewDramaListMultipleFirstBean.
     */
    val mDramaMultipleListData: SingleLiveEvent<MutableList<Any>> by lazy { SingleLiveEvent() }
    val tabListData: SingleLiveEvent<HaoLuHomeVideoTabBean> by lazy { SingleLiveEvent() }

    private var listPageSize = 20
    /**
     * Counts pages loaded successfully since the last reset; the next request asks for listPage +
     * 1.
     */
    var listPage = 0
    var noMoreData = false
    var bannerBean:XThemeBannerModuleBean? = null
    /**
     * Stays true until a banner response arrives whose image list is non-empty.
     */
    var bannerDataIsNull = true
    private var mPageCode = "dramaHomePage"
    /**
     * On error, clears the banner state and passes null to the callback; on success, stores
     * bannerItem and passes it on, so the callback runs once in either case.
     */
    private fun getResourceBannerData(callback: ((XThemeBannerModuleBean?) -> Unit)? = null) {
        VestRequest.getModuleList(mPageCode).request(this, showLoading = false, showToast = false, error = {
            bannerBean = null
            bannerDataIsNull = true
            callback?.invoke(null)
        }, successForData = {
            bannerBean = it?.bannerItem
            bannerDataIsNull = it == null || it.bannerItem?.appResourceImageVoList.isNullOrEmpty()
            callback?.invoke(it?.bannerItem)
        })
    }

    /**
     * 每行2个视频数据
     * */
    private fun handleDoubleList(resultList: List<ReviewDramaDetailBean>):MutableList<Any>{
        val list = mutableListOf<Any>()
        var doubleBean = ReviewDramaListDoubleBean()

        // Fills pairs in order, and an odd last video forms a row of its own: 5 videos give rows
        // of 2, 2 and 1. Empty input gives an empty list.
        resultList.forEachIndexed { index, dramaDetailBean ->
            doubleBean.listDouble.add(dramaDetailBean)
            if (doubleBean.listDouble.size == 2 || index == resultList.size - 1){
                list.add(doubleBean)
                // A fresh bean is needed because the previous one is already in the list, and
                // reusing it would add more videos to that row.
                doubleBean = ReviewDramaListDoubleBean() //重新new对象
            }
        }
        return list
    }

    fun getHomeTabCategoryList(){
        // Only the success callback sets tabListData, so a failed request leaves observers without
        // an update.
        VestRequest.getHaoLuHomeVideoTab().request(this, showLoading = false, showToast = false, successForData = {
            tabListData.value = it
        })
    }

    /**
     * 获取栏目视频列表
     * @param firstLoad 是否首次加载（重置页码）
     * @param categoryId 分类id
     * @param uiStyleCode 列表样式的key  triple三列   其他为双列
     * @param pageCode 页面code，用于判断是否展示广告
     * */
    fun getReviewCategoryVideoList(uiStyleCode: String?, firstLoad: Boolean, categoryId: String?, pageCode: String) {
        if (firstLoad) {
            // Makes the request below ask for page 1.
            listPage = 0
        }

        // On a triple first page, 19 videos are requested: the first 9 fill the lead row and the
        // other 10 make 5 pairs. Later pages ask for 20, which gives 10 pairs.
        listPageSize = when(uiStyleCode){
            "triple" -> {
                if (listPage + 1 == 1){
                    19
                } else {
                    20
                }
            } else -> 20
        }

        // listPage is only incremented on success, so after a failure the next call requests the
        // same page again.
        VestRequest.getReviewCategoryVideoList(listPage + 1,listPageSize,categoryId).request(this, showLoading = false, showToast = false, error = {
        },  successForData = {
            listPage++
            if (it?.list != null){
                when(uiStyleCode){
                    "triple" -> { //每行3个视频数据
                        val list = mutableListOf<Any>()
                        //区分第一行有无banner
                        val isFirstPage = listPage == 1 || firstLoad
                        val newListData:MutableList<Any> = if (isFirstPage) {
                            // Skips the videos already used by the lead row: 19 videos give
                            // indices 9..18, which make 5 pairs, and 4 videos give an empty
                            // subList.
                            handleDoubleList(it.list!!.subList(it.list!!.size.coerceAtMost(9),it.list!!.size))
                        } else {
                            handleDoubleList(it.list!!)
                        }
                        val vestAdConfig = VestDataStoreManager.getVestAdConfig()
                        if (VestManager.isShowAd(pageCode)) {
                            var x = 3//广告间隔行数
                            val videoPageShowFeedAdIntervalLines = vestAdConfig?.videoPageShowFeedAdIntervalLines
                            if (videoPageShowFeedAdIntervalLines != null) {
                                x = videoPageShowFeedAdIntervalLines
                            }
                            newListData.forEachIndexed { index, item ->
                                list.add(item)
                                // With x = 3 and 5 rows, the result is row1, row2, row3, ad, row4,
                                // row5.
                                if ((index + 1) % x == 0) {
                                    val singleBean = VestFeedAdBean()
                                    list.add(singleBean)
                                }
                            }
                        } else {
                            list.addAll(newListData)
                        }
                        if (isFirstPage) {
                            // Posting waits for the banner callback, so the list is published
                            // once, with or without a banner.
                            getResourceBannerData { bannerBean ->
                                val firstRows = mutableListOf<Any>()
                                // The banner is prepended only when its image list has at least
                                // one entry.
                                if (bannerBean?.appResourceImageVoList.isNullOrEmpty() || bannerBean?.appResourceImageVoList?.size ?: 0 < 1) {
                                } else {
                                    firstRows.add(bannerBean!!)
                                }
                                val listSize = it.list!!.size
                                //第一行最多9条数据
                                if (listSize > 0) {
                                    val singleBean = ReviewDramaListMultipleFirstBean()
                                    // toMutableList copies the first min(size, 9) videos into a
                                    // list that does not depend on the response list.
                                    singleBean.listMultipleFirst = it.list!!.subList(0, listSize.coerceAtMost(9)).toMutableList()
                                    firstRows.add(singleBean)
                                    // This ad placeholder follows the lead row whether or not
                                    // isShowAd is true for the page.
                                    firstRows.add(VestFeedAdBean())
                                }
                                // Inserting at index 0 places the banner, lead row and ad above
                                // the paired rows.
                                list.addAll(0, firstRows)
                                mDramaMultipleListData.value = list
                            }
                        } else {
                            mDramaMultipleListData.value = list
                        }
                    }
                    else -> { //每行2个视频数据
                        // The double style pairs every video and fetches no banner, whatever the
                        // page number.
                        val listData = mutableListOf<Any>()
                        val doubleListData = handleDoubleList(it.list!!)
                        val vestAdConfig = VestDataStoreManager.getVestAdConfig()
                        if (VestManager.isShowAd(pageCode)) {
                            var x = 3//广告间隔行数
                            val videoPageShowFeedAdIntervalLines = vestAdConfig?.videoPageShowFeedAdIntervalLines
                            if (videoPageShowFeedAdIntervalLines != null) {
                                x = videoPageShowFeedAdIntervalLines
                            }
                            doubleListData.forEachIndexed { index, item ->
                                listData.add(item)
                                if ((index + 1) % x == 0) {
                                    val singleBean = VestFeedAdBean()
                                    listData.add(singleBean)
                                }
                            }
                        } else {
                            listData.addAll(doubleListData)
                        }
                        mDramaMultipleListData.value = listData
                    }
                }
            }
        })
    }

    private fun addAdItem(itemList: MutableList<Any>, showFeedAd: String? = null): MutableList<Any> {
        return itemList
    }
}
