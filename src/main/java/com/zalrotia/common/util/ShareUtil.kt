/*
 * Builds Umeng share actions for images, text, video and web links and sends them to the chosen
 * platform, with the optional listener as the callback. The path-based sharePic sends URLs that
 * start with "http" to Umeng as they are. It decodes local image files into a Bitmap and hands
 * them to the Bitmap overload. The Bitmap and video methods prepare images inside the activity's
 * lifecycleScope. The share is then built on the main dispatcher, so a share still pending when
 * the activity is destroyed is cancelled. Each method catches exceptions and only prints the stack
 * trace, so callers get no error signal from these catches.
 */
package com.zalrotia.common.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.cyvozo.ext.isNull
import com.zalrotia.common.share.ShareListener
import com.zalrotia.freehappy.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.media.UMWeb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 分享工具类
 */
object ShareUtil {

    /**
     * 分享图片 本地路径或者网络地址
     * @param activity 上下文
     * @param shareType 分享类型：微信好友、朋友圈
     * @param path 分享的本地图片路径或网络地址
     * @param shareListener 分享回调
     */
    fun sharePic(
        activity: FragmentActivity,
        shareType: SHARE_MEDIA,
        path: String?,
        shareListener: ShareListener? = null
    ) {
        try {
            //判断下本地图片还是网络地址
            if (path != null && path.startsWith("http")) {
                val umImage = UMImage(activity, path)// 网络图片
                // The thumbnail here is always the launcher icon, not a reduced copy of the shared
                // image.
                umImage.setThumb(//缩略图
                    UMImage(activity, R.mipmap.ic_launcher)
                )
                umImage.compressStyle = UMImage.CompressStyle.SCALE//大小压缩，默认为大小压缩，适合普通很大的图
                // PNG keeps transparency, but the note above says some targets still render
                // transparent areas black.
                umImage.compressFormat = Bitmap.CompressFormat.PNG//用户分享透明背景的图片可以设置这种方式，但是qq好友，微信朋友圈，不支持透明背景图片，会变成黑色
                ShareAction(activity)
                    .setPlatform(shareType)//传入平台
                    .withMedia(umImage)
                    .setCallback(shareListener)//设置监听
                    .share()
            } else if (BitmapUtil.isImageFile(path)) {
                //分享本地图片
                val bitmap = BitmapFactory.decodeFile(path)
                // decodeFile returns null when the file cannot be decoded, and then nothing is
                // shared and the listener is never called.
                if (bitmap != null) {
                    // Hands the decoded Bitmap to the overload below, which compresses it and
                    // shares from a coroutine.
                    sharePic(activity, shareType, bitmap, shareListener)
                }
            }
        } catch (e: Exception) {
            // Failures are only printed here, and the listener is not told about them.
            e.printStackTrace()
        }
    }

    /**
     * 分享文本
     * @param activity 上下文
     * @param shareType 分享类型：微信好友、朋友圈
     * @param description 描述
     * @param shareListener 分享回调
     */
    fun shareText(
        activity: FragmentActivity,
        shareType: SHARE_MEDIA,
        description: String?,
        shareListener: ShareListener? = null
    ) {
        try {
            // Shares plain text with no media, and a null description is passed to withText
            // unchanged.
            ShareAction(activity)
                .withText(description)
                .setPlatform(shareType)
                .setCallback(shareListener)//设置监听
                .share()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 分享视频 [videoUrl]必须正确，可以用浏览器打开的一种链接，如使用http或者https开头的链接
     * @param activity 上下文
     * @param shareType 分享类型：微信好友、朋友圈
     * @param videoUrl 视频链接
     * @param videoTitle 视频标题
     * @param videoDesc 分享简介/描述
     * @param thumbUrl 缩略图
     * @param shareListener 分享回调
     */
    fun shareVideo(
        activity: FragmentActivity,
        shareType: SHARE_MEDIA,
        videoUrl: String?,
        videoTitle: String? = null,
        videoDesc: String? = null,
        thumbUrl: String? = null,
        shareListener: ShareListener? = null
    ) {
        try {
            val video = UMVideo(videoUrl)
            video.title = videoTitle //视频的标题
            video.description = videoDesc //视频的描述信息
            // The surrounding catch only covers building the UMVideo and starting the coroutine,
            // not exceptions thrown inside it.
            activity.lifecycleScope.launch {
                // Without a thumbUrl the launcher icon is decoded. Otherwise the URL goes to
                // BitmapUtil.compressImage with 18, the same value the Bitmap sharePic uses for
                // its thumbnail.
                val thumb: Bitmap? = if (isNull(thumbUrl)) {
                    BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_launcher, null)
                } else {
                    BitmapUtil.compressImage(thumbUrl, 18)
                }
                withContext(Dispatchers.Main) {
                    // If no thumbnail Bitmap was produced, the launcher resource id is used
                    // instead, so the video always carries a thumbnail.
                    if (thumb != null) {
                        video.setThumb(
                            UMImage(activity, thumb)
                        )
                    } else {
                        video.setThumb(
                            UMImage(activity, R.mipmap.ic_launcher)
                        )
                    }
                    ShareAction(activity)
                        .setPlatform(shareType)
                        .withMedia(video)
                        .setCallback(shareListener)//设置监听
                        .share()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Web share
     * @param activity 上下文
     * @param shareType 分享类型：微信好友、朋友圈
     * @param webUrl 链接
     * @param title 标题
     * @param description 描述
     * @param thumbUrl 缩略图
     * @param shareListener 分享回调
     */
    fun shareWeb(
        activity: FragmentActivity,
        shareType: SHARE_MEDIA,
        webUrl: String? = null,
        title: String? = null,
        description: String? = null,
        thumbUrl: String? = null,
        shareListener: ShareListener? = null
    ) {
        try {
            // The platform is fixed first and the web media is attached after its fields and
            // thumbnail are set.
            val shareAction = ShareAction(activity).setPlatform(shareType)
            val umWeb = UMWeb(webUrl)
            umWeb.title = title //标题
            // A null description becomes an empty string, while a null title is passed through
            // unchanged.
            umWeb.description = description ?: ""//描述
            // Unlike shareVideo, the thumbnail URL is given to UMImage directly without
            // compressing it first.
            if (isNull(thumbUrl)) {
                umWeb.setThumb(UMImage(activity, R.mipmap.ic_launcher))
            } else {
                umWeb.setThumb(UMImage(activity, thumbUrl))
            }
            shareAction.withMedia(umWeb)
                .setCallback(shareListener)//设置监听
                .share()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 分享图片
     * @param activity 上下文
     * @param shareType 分享类型：微信好友、朋友圈
     * @param bitmap bitmap
     * @param shareListener 分享回调
     */
    fun sharePic(
        activity: FragmentActivity,
        shareType: SHARE_MEDIA,
        bitmap: Bitmap,
        shareListener: ShareListener? = null
    ) {
        try {
            // The bitmap is compressed twice, with 1024 for the shared image and 18 for the
            // thumbnail. Both results are wrapped in UMImage on the main dispatcher.
            activity.lifecycleScope.launch {
                val thumb = BitmapUtil.compressImage(bitmap, 1024)//原始图片压缩
                val thumbCompress = BitmapUtil.compressImage(bitmap, 18)//缩略图压缩比例18
                withContext(Dispatchers.Main) {
                    val image = UMImage(activity, thumb)
                    image.setThumb(UMImage(activity, thumbCompress))//缩率图
                    image.compressStyle =
                        UMImage.CompressStyle.SCALE //大小压缩，默认为大小压缩，适合普通很大的图
                    image.compressFormat =
                        Bitmap.CompressFormat.PNG//用户分享透明背景的图片可以设置这种方式，但是qq好友，微信朋友圈，不支持透明背景图片，会变成黑色
                    ShareAction(activity)
                        .setPlatform(shareType)
                        .withMedia(image)
                        .setCallback(shareListener)//设置监听
                        .share()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
