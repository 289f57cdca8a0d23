package com.xy.vest.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * describe：  短剧
 */

@Parcelize
class DramaApiBean(
    var introduce: String? = null,

    var rightLabelImg :String? = null,
    var leftLabelImg :String? = null,

    var videoImg: String? = null,
    var videoTitle: String? = null,
    var videoStatus: Int? = null,
    var videoTag: String? = null,

    //总集数
    var videoTotal: Int? = 0,

    //已观看集数 已解锁
    var videoWatchedEpisode: String? = null,
    //已观看集数 加密字符串
    var videoHadUnlockEpisodeEncode: String? = null,

    //已解锁 未观看
    var videoHadUnlockEpisode: String? = null,
    //视频资源code
    var videoSourceCode: String? = null,

    //视频奖励
    var videoBonus: String? = null,

    //视频类型
    var videoType: String? = null,
    //视频id
    var videoId: String? = null,

    var viewCounts: Long? = null,

    var videoDataCollectNo :Int? = 1,
   //播放到短剧的秒数。单位：秒
    var watchLastSeconds :Long ? =0,

   //全部集数列表
    var videoAllEpisodeNoList :String ? =null,

    //至少几集解锁以上才插入广告
    var unlockEpisodeCount: Int? =3,

    //插入广告类型：1：获取小说解锁配置之前 ，2：获取小说解锁配置之后, 0：不播放广告
    var unlockPopupType: Int? =0,

    //免费集数
    var videoFreeEpisode: Int? = 2,

    //1：是收藏
    var videoUserFavoriteFlag: Int? = 0,

    //获取配置之前，展示广告音量相关配置
    var advUnlockPopupBeforeVo: AdUnlockDialog? = null,

    //获取配置之前，展示购买音量相关配置
    var buyPopupConfigDto: BuyUnlockDialog? = null,

    //观看设置弹窗
    var memberUnlockPopupVo: MemberUnlockDialog? = null,

    //前贴广告
    var videoBannerAdvConfigDto: AdConfigForDramaPlay? = null,

    //播放成功后 解锁成功提示
    var unlockSuccessTip: String? = null
) : Parcelable {

    fun isAvailable(): Boolean {
        videoId?.let {
            val id = it.toLongOrNull() ?: 0L
            return id != 0L
        }
        return false
    }
}
