package com.zalrotia.hlvideo.bean

import android.os.Parcelable
import android.util.Base64
import com.bytedance.sdk.djx.model.DJXDrama
import com.zalrotia.common.ext.isNull
import com.zalrotia.common.manager.UserManager
import com.cyvozo.bean.XThemeListShowItem
import com.xy.common.ext.debugLog
import kotlinx.android.parcel.Parcelize

@Parcelize
class DramaBean(
    override var itemPosition: Int = 0,
    override var isShow: Boolean = false,
    var id: Long = 0L,
    var coverImage: String? = null,
    var title: String? = null,
    var type: String? = null,
    var status: Int = 0,
    var desc: String? = null,
    var leftLabelImg: String? = null,
    var rightLabelImg: String? = null,
    var sourceType: String = "CSJ",
    var scriptName: String? = null,
    var scriptAuthor: String? = null,
    var total: Int = 1,
    var index: Int = 1,
    var episodeNumber: Int = 1,
    var lastEpisodeNum: Int = 1,
    var videoTag: String? = null,
    var memberUnlockDialog: MemberUnlockDialog?=null,
    var buyUnlockDialog: BuyUnlockDialog?=null,
    var adUnlockBeforeDialog: AdUnlockDialog?=null,
    var videoBonus: String? = null,//激励广告
    var uIColorStyle: String? = null,//主题颜色
    var playCount: Long = 1,
    var episodeNumList: MutableList<Int> = mutableListOf(),
    var currentDuration: Long?=0,
    var totalDuration: Long?=0,
    var updateTime: Long?=0,
    var userId: String? = "0",
    //看到多少集
    var overWatchIndex: String? = null,
    var unLockIndexs: String? = null,
    var freeSet: Int? = 1,
    var adFreeStartEpisode: Int? = Int.MAX_VALUE,
    var adFreeEndTime: Int? = 0,
    var unLockSet: Int? = 1,
    var unlockDialogType: Int? = 2,//解锁弹窗风格
    var unlockSuccessTip: String? = null,//解锁成功弹窗
    var videoUserFavoriteFlag: Int? = 0,//短剧是都被收藏
    var singleEpisode: Boolean = false,//是否是单集付费短剧
    var watchIndexDuration: MutableMap<String, String>? = mutableMapOf()
) : Parcelable,XThemeListShowItem {
    companion object {
        fun newInstance(djxDrama: DJXDrama?) : DramaBean? {
            if (djxDrama == null) {
                return null
            }
            val bean = DramaBean()
            bean.id = djxDrama.id
            bean.coverImage = djxDrama.coverImage
            bean.title = djxDrama.title
            bean.type = djxDrama.type
            bean.status = djxDrama.status
            bean.total = djxDrama.total
            bean.index = djxDrama.index
            bean.episodeNumber = djxDrama.index
            bean.desc = djxDrama.desc
            bean.scriptName = djxDrama.scriptName
            bean.scriptAuthor = djxDrama.scriptAuthor
            bean.sourceType = "CSJ"
            bean.episodeNumList.clear()
            for (i in 1..bean.total) {
                bean.episodeNumList.add(i)
            }
            return bean
        }

        fun newInstance(drama: Map<String, Any?>?) : DramaBean? {
            if (drama == null) {
                return null
            }
            val bean = DramaBean()
            bean.id = drama["drama_id"].toString().toLongOrNull() ?: 0
            bean.coverImage = drama["cover_image"].toString()
            bean.title = drama["title"].toString()
            bean.type = drama["type"].toString()
            bean.status = drama["status"].toString().toIntOrNull() ?: 0
            bean.total = drama["total"].toString().toIntOrNull() ?: 1
            bean.index = drama["index"].toString().toIntOrNull() ?: 1
            bean.episodeNumber = bean.index
            bean.desc = drama["desc"].toString()
            bean.scriptName = drama["script_name"].toString()
            bean.scriptAuthor = drama["script_author"].toString()
            bean.totalDuration = (drama["video_duration"].toString().toLongOrNull() ?: 0) * 1000
            bean.sourceType = "CSJ"
            bean.episodeNumList.clear()
            for (i in 1..bean.total) {
                bean.episodeNumList.add(i)
            }
            return bean
        }

        fun newInstance(item: DramaUploadBean?) : DramaBean? {
            if (item == null) {
                return null
            }
            val bean = DramaBean()
            bean.id = item.videoId?.toLongOrNull() ?: 0L
            bean.total = (item.videoTotal ?: 1)
            bean.sourceType = item.videoSourceCode ?: ""
            bean.coverImage = item.videoImg
            bean.type = item.videoType
            bean.title = item.videoTitle
            return bean
        }
    }

    fun getEpisodeIndex(num: Int): Int {
        val index = episodeNumList.indexOf(num)
        return if(index >= 0) index+1 else num
    }

    fun getEpisodeNum(index: Int): Int {
        if(index <= 0 || index > episodeNumList.size)
            return index
        return episodeNumList[index-1]
    }

    override fun describeContents(): Int {
        return 0
    }

    /** 从头取正数索引，即：获取第一个没有解锁的正数索引 */
    fun getMinUnlockIndex(): Int {
        for (i in 1..total) {
            if (!isFreeUnlock(i)) {
                return i
            }
        }
        return total + 1
    }

    /** 短剧基础信息：id 不为 0 才是有效的数据 */
    val isAvailable: Boolean
        get() = id != 0L

    ///////////////////////////////////////////////////////////////////////////
    // 短剧解锁
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 设置某一集为观看状态
     */
    fun overWatch(index: Int? = 1) {
        if (UserManager.isLogin && !isOverWatch(index)) {
            if (overWatchIndex.isNull()) {
                overWatchIndex = index.toString()
            } else {
                overWatchIndex += "," + index
            }
        }
    }

    /**
     * 某一集是否播放过
     */
    fun isOverWatch(index: Int? = 1): Boolean {
        if (UserManager.isLogin && overWatchIndex?.isNull() == false) {
            val list: MutableList<String> =
                overWatchIndex?.split(",")?.toMutableList() ?: mutableListOf()
            list.forEach {
                if (it == index.toString()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 设置某一集看到多少时间
     */
    fun watchDuration(index: Int? = 1, duration: Long? = 0L) {
        if (UserManager.isLogin) {
            watchIndexDuration?.set(index.toString(), duration.toString())
        }
    }

    /**
     * 判断某一集是否免费解锁
     */
    fun isFreeUnlock(index: Int? = 1): Boolean {
        val freeIndex = freeSet ?: 0
        val i = index ?: 1
        if (i <= freeIndex) {
            return true
        }
        if (unLockIndexs.isNull()) {
            return false
        }

        val unLockList = unLockIndexs?.split(",") ?: emptyList()
        val indexNum = getEpisodeNum(index ?: 1)
        val unLockStr = "$indexNum"
        if(unlockDialogType == 1){//连续解锁
            for(j in freeIndex+1 until i){
                val num = getEpisodeNum(j)
                if (!unLockList.contains("$num")) {
                    return false
                }
            }
        }
        return unLockList.contains(unLockStr)
    }



    ///////////////////////////////////////////////////////////////////////////
    // 数据转换
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 融合ApiBean数据
     */
    fun mergeApiBean(bean: DramaApiBean?): DramaBean {
        if (bean?.videoImg?.isNull() == false) {
            this.coverImage = bean.videoImg //封面图
        }
        if (bean?.videoTitle?.isNull() == false) {
            this.title = bean.videoTitle //标题
        }
        if (bean?.videoTag?.isNull() == false) {
            this.videoTag = bean.videoTag//视频标签
        }
        if (bean?.videoBonus != null) {
            this.videoBonus = bean.videoBonus//激励广告
        }

        if (bean?.videoType?.isNull() == false) {
            this.type = bean.videoType //类型
        }
        if (bean?.introduce?.isNull() == false) {
            this.desc = bean.introduce //简介
        }
        if (bean?.leftLabelImg?.isNull() == false) {
            this.leftLabelImg = bean.leftLabelImg //左侧标签图
        }
        if (bean?.rightLabelImg?.isNull() == false) {
            this.rightLabelImg = bean.rightLabelImg //右侧标签图
        }

        if (bean?.videoWatchedEpisode?.isNull() == false) {
            this.overWatchIndex = bean.videoWatchedEpisode //看完某一集
        }
        if ((bean?.videoTotal ?: 0) > 0) {
            this.total = bean?.videoTotal ?: 1 //总集数
        }
        if ((bean?.viewCounts ?: 0) > 0) {
            this.playCount = bean?.viewCounts ?: 1 //总播放次数
        }
        this.status = if (bean?.videoStatus == 1) 0 else 1 //状态
        this.sourceType = bean?.videoSourceCode ?: "" //来源
        val duration = bean?.watchLastSeconds ?: 0
        if (duration > 0) {
            this.currentDuration = duration * 1000
        }

        try {
            if (bean?.videoHadUnlockEpisodeEncode?.isNull() == false) {
                val bytes = Base64.decode(bean.videoHadUnlockEpisodeEncode, Base64.DEFAULT)
                val base64Str = String(bytes)
                "base64Str = $base64Str".debugLog("mergeApiBean")

                val split = base64Str.split("@@")
                this.unLockIndexs = if (split.isNotEmpty()) {
                    split[0]
                } else {
                    bean.videoHadUnlockEpisode //解锁到多少集
                }
                "unLockIndexs = ${this.unLockIndexs}".debugLog("mergeApiBean")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            this.unLockIndexs = bean?.videoHadUnlockEpisode //解锁到多少集
        }

        if (bean?.videoAllEpisodeNoList?.isNull() == false) {
            val list = bean.videoAllEpisodeNoList?.split(",") ?: emptyList()
            if (list.isNotEmpty()) {

                episodeNumList.clear()
                list.forEachIndexed { index, it ->
                    episodeNumList.add(it.toIntOrNull() ?: index)
                }
            }
        }
        episodeNumber = bean?.videoDataCollectNo ?: 1 //最后一次播放的集数
        index = getEpisodeIndex(episodeNumber) //最后一次播放的集数

        this.freeSet = bean?.videoFreeEpisode //前几集免费
        this.unLockSet = bean?.unlockEpisodeCount
        this.unlockDialogType = bean?.unlockPopupType //解锁弹窗风格
        videoUserFavoriteFlag = bean?.videoUserFavoriteFlag?:0 //短剧是都被收藏
        this.memberUnlockDialog = bean?.memberUnlockPopupVo
        this.buyUnlockDialog = bean?.buyPopupConfigDto
        this.adUnlockBeforeDialog = bean?.advUnlockPopupBeforeVo

        this.unlockSuccessTip = bean?.unlockSuccessTip

        this.adFreeStartEpisode = bean?.adFreeStartEpisode
        this.adFreeEndTime = bean?.adFreeEndTime

        return this
    }

    fun toDJXDrama() : DJXDrama {
        val result = DJXDrama()
        result.id = this.id
        result.coverImage = this.coverImage
        result.title = this.title
        result.type = this.type
        result.status = this.status
        result.total = this.total
        result.index = this.index
        result.desc = this.desc
        result.scriptAuthor = this.scriptAuthor
        result.scriptName = this.scriptName
        return result
    }
}
