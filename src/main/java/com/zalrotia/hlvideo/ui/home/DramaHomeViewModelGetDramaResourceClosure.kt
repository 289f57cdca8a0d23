/*
 * Turns the outcome of a drama-list request into the flat row list published on
 * viewModel.mDramaMultipleListData. A failure schedules another viewModel.getDramaResource call
 * one second later with retryCount raised by one, or publishes an empty list once the limit is
 * passed. A success records noMoreData and listPage, then picks a row layout by uiStyleCode and
 * the ad flag.
 */
package com.zalrotia.hlvideo.ui.home

import androidx.lifecycle.viewModelScope
import com.zalrotia.common.bean.FeedAdBean
import com.zalrotia.common.util.AdIgnoreUtils
import com.zalrotia.hlvideo.bean.DramaListMultipleFirstBean
import com.zalrotia.hlvideo.bean.DramaResultData
import com.zalrotia.hlvideo.drama.factory.IDramaFactory
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import f.k.a.o
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * 短剧列表数据回调
 */
class DramaHomeViewModelGetDramaResourceClosure(
    private var retryCount: Int,
    private var viewModel: DramaHomeViewModel,
    private var uiStyleCode: String?,
    private var category: String?,
    private var videoSourceFrom: String?,
    private var showFeedAd: String?,
    private var firstLoad: Boolean,
    private var requestPage: Int
) : IDramaFactory.IDramaCallback {
    override fun onError(code: Int, msg: String?) {
        // Both error branches retry the same way and differ only in the message passed to o.i.
        if (code == -404) {
            // Gives up only once retryCount exceeds 5: a callback created with 5 schedules one
            // more attempt with 6, and that attempt's failure stops.
            if (retryCount > 5) {
                o.i("网络异常，请稍后重试")
                // An empty list is still published, so observers get a value even when every
                // attempt failed.
                viewModel.mDramaMultipleListData.value = mutableListOf<Any>()
            } else {
                // Runs in viewModelScope, so a pending delayed retry is cancelled if the view
                // model is cleared.
                viewModel.viewModelScope.launch {
                    delay(1000)
                    viewModel.getDramaResource(
                        uiStyleCode,
                        category,
                        videoSourceFrom,
                        showFeedAd,
                        firstLoad,
                        retryCount + 1
                    )
                }
            }
        } else {
            if (retryCount > 5) {
                o.i("获取短剧列表失败：$msg($code)，请稍后重试")
                viewModel.mDramaMultipleListData.value = mutableListOf<Any>()
            } else {
                viewModel.viewModelScope.launch {
                    delay(1000)
                    viewModel.getDramaResource(
                        uiStyleCode,
                        category,
                        videoSourceFrom,
                        showFeedAd,
                        firstLoad,
                        retryCount + 1
                    )
                }
            }
        }
    }

    override fun onSuccess(resultData: DramaResultData?, info: Map<String, Any>?) {
        if (resultData != null && resultData.resultList.size > 0) {
            viewModel.noMoreData = !resultData.hasMore
            // Set before branching, so the listPage == 1 check below sees this request's page.
            viewModel.listPage = requestPage
            if (uiStyleCode == "triple") {
                //三列视频的逻辑
                if (viewModel.listPage == 1 || firstLoad) {
                    //第一页
                    viewModel.getResourceBannerData {
                        // Built inside the banner callback, so the banner row (when present)
                        // always comes before the drama rows.
                        var list = mutableListOf<Any>()
                        //添加顶部广告位视图
                        var resourceBanner = it
                        // The banner row is added only when it carries at least one image.
                        if (resourceBanner != null
                            && !resourceBanner.appResourceImageVoList.isNullOrEmpty()
                            && (resourceBanner.appResourceImageVoList?.size ?: 0) >= 1
                        ) {
                            list.add(resourceBanner)
                        }
                        //添加短剧列表
                        var four = mutableListOf<Any>()
                        val numberOfFierycores = resultData.resultList.size
                        if (numberOfFierycores > 0) {
                            val item1 = DramaListMultipleFirstBean()
                            // The first 12 results form one block row, and any rest goes through
                            // handleDoubleList; with 20 results, items 0–11 form the block and
                            // items 12–19 become pair rows.
                            item1.listMultipleFirst = resultData.resultList.subList(
                                0, min(numberOfFierycores, 12)
                            )
                            four.add(item1)
                            //大于12条 其余的是成对条目
                            if (numberOfFierycores > 12) {
                                val sublistSingleItem =
                                    resultData.resultList.subList(
                                        12,
                                        numberOfFierycores
                                    )
                                four.addAll(viewModel.handleDoubleList(sublistSingleItem))
                            }
                            four = viewModel.addAdItem(four, showFeedAd)
                        }

                        list.addAll(four)
                        viewModel.mDramaMultipleListData.value = list
                        // After the first page is published, mPageNum is reset and the history
                        // list is requested.
                        viewModel.mPageNum = 0
                        viewModel.getDramaHistoryList()
                    }
                } else {
                    //将List<DramaBean> 转成 List<List<DramaBean>,List<DramaBean>>
                    var four = viewModel.handleDoubleList(resultData.resultList)
                    four = viewModel.addAdItem(four, showFeedAd)
                    viewModel.mDramaMultipleListData.value = four
                }
            } else {
                // When this flag is "1", ads go at fixed row positions instead of through
                // addAdItem, and only when AdIgnoreUtils.checkFeedAd returns false.
                if (XAdDataStoreManager.examinePackageFlag == "1") {
                    var four = viewModel.handleDoubleList(resultData.resultList)
                    if (!AdIgnoreUtils.checkFeedAd("短剧首页--信息流广告")) {
                        if (four.size >= 10) {
                            four.add(10, FeedAdBean())
                        }
                        // Checked after the first insertion, so indices count the inserted ad. For
                        // example, 25 pair rows become 26 after inserting at 10, then get a second
                        // ad at 22.
                        if (four.size >= 22) {
                            four.add(22, FeedAdBean())
                        }
                    }
                    viewModel.mDramaMultipleListData.value = four
                } else {
                    //将List<DramaBean> 转成 List<List<DramaBean>,List<DramaBean>>
                    var four = viewModel.handleDoubleList(resultData.resultList)
                    four = viewModel.addAdItem(four, showFeedAd)
                    viewModel.mDramaMultipleListData.value = four
                }
            }
        } else {
            // Here listPage still holds the previous request's page, because it is only updated on
            // the success path above.
            if (firstLoad && viewModel.listPage == 1) {
                viewModel.mDramaMultipleListData.value = mutableListOf<Any>()
            } else {
                // A later page with no results marks the end of the list, but listPage still
                // advances to requestPage.
                viewModel.noMoreData = true
                viewModel.listPage = requestPage
                viewModel.mDramaMultipleListData.value = mutableListOf<Any>()
            }
        }
    }
}
