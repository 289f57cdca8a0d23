package com.zalrotia.hlvideo.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 *    介绍: 详情实体
 */
@Parcelize
class DramaApiBean(
    // 剧源
    var videoSourceCode: String? = null,
    var videoImg: String? = null,

    // 我的剧，匹配id
    var videoId: String? = null, //	id
    var buyPopupConfigDto: BuyUnlockDialog? = null, // 单集解锁文案
    var memberUnlockPopupVo: MemberUnlockDialog? = null, // 会员解锁文案
    var advUnlockPopupBeforeVo: AdUnlockDialog? = null, // 激励广告解锁文案
    var leftLabelImg: String? = null, //	介绍标签水印
    var rightLabelImg: String? = null,
    var videoTitle: String? = null, // 视频标题
    var videoTag: String? = null, //视频标签，多个用逗号分隔
    var videoStatus: Int? = null, //视频状态，0-未开播，1-已开播，2-已开播完
    var introduce: String? = null, //剧介绍
    var videoTotal: Int? = 0, // 总集数
    var videoDataCollectNo: Int? = 1, //已更新集数
    var videoType: String? = null, //视频类型，多个用逗号分隔
    var videoBonus: String? = null, //	奖金
    var videoAllEpisodeNoList: String? = null, // 全部片源列表
    var watchLastSeconds: Long? = 0, //上次播放的秒数
    var unlockEpisodeCount: Int? = 3, //每隔几集进行解锁
    var videoFreeEpisode: Int? = 2, //看一次免费的集数
    var viewCounts: Long? = null,
    var videoHadUnlockEpisode: String? = null, //已解锁集数
    var videoUserFavoriteFlag: Int? = 0, //用户账号的点赞状态
    var videoHadUnlockEpisodeEncode: String? = null, //已解锁集数（编码）
    var videoWatchedEpisode: String? = null, //播放到的集数
    var unlockPopupType: Int? = 0, //单集解锁/会员解锁/广告解锁 0单聚。1会员，2广告
    var adFreeStartEpisode: Int? = Int.MAX_VALUE, //免广开始集数
    var adFreeEndTime: Int? = 0, //免广结束时间
    var videoBannerAdvConfigDto: AdConfigForDramaPlay? = null, // 当前剧详情返回的广告配置

    var unlockSuccessTip: String? = null //后续每10集广告解锁提示
) : Parcelable {
    val isAvailable: Boolean
        get() = (videoId?.toLongOrNull() ?: 0) != 0L
}
