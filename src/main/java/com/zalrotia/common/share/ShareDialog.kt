package com.zalrotia.common.share

import android.os.Bundle
import android.view.Gravity
import com.zalrotia.common.base.MBBaseDialogFragment
import com.zalrotia.common.base.MBBaseViewModel
import com.zalrotia.common.databinding.DialogShareBinding
import com.zalrotia.common.ext.isNull
import com.zalrotia.common.util.ShareUtil
import com.zalrotia.freehappy.R
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xy.xframework.extensions.setSingleClick
import f.k.a.o

/**
 * 描述　: 分享
 */
class ShareDialog : MBBaseDialogFragment<DialogShareBinding, MBBaseViewModel>() {

    companion object {
        private const val SHARE_URL = "SHARE_URL"
        private const val SHARE_TYPE = "SHARE_TYPE"
        private const val SHARE_TITLE = "SHARE_TITLE"
        private const val SHARE_DESC = "SHARE_DESC"

        /**
         * 分享文本类型
         */
        const val SHARE_TYPE_TEXT = 0x01

        /**
         * 分享网页类型
         */
        const val SHARE_TYPE_WEB = 0x02

        /**
         * 分享图片类型(默认)
         */
        const val SHARE_TYPE_IMAGE = 0x03

        /**
         * 分享视频类型
         */
        const val SHARE_TYPE_VIDEO = 0x04

        fun newInstance(
            shareUrl: String? = null,
            shareType: Int = SHARE_TYPE_IMAGE,//分享类型
            shareTitle: String? = null,
            shareDesc: String? = null
        ): ShareDialog {
            val fragment = ShareDialog()
            val bundle = Bundle()
            bundle.putString(SHARE_URL, shareUrl)
            bundle.putInt(SHARE_TYPE, shareType)
            bundle.putString(SHARE_TITLE, shareTitle)
            bundle.putString(SHARE_DESC, shareDesc)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 分享的地址
     */
    private var shareUrl: String? = null

    /**
     * 分享的类型
     */
    private var shareType = SHARE_TYPE_IMAGE

    /**
     * 分享的标题
     */
    private var shareTitle: String? = null

    /**
     * 分享的内容
     */
    private var shareDesc: String? = null

    override fun getAnimation(): Int = R.style.popAnimation

    /**
     * 设置加载布局
     *
     * @return 布局文件资源id
     */
    override fun getLayoutId(): Int = R.layout.dialog_share

    /**
     * dialog显示的位置
     */
    override fun getGravity() = Gravity.BOTTOM

    override fun initView() {

        binding.ivClose.setSingleClick { dismissAllowingStateLoss() }

        val mAdapter = ShareAdapter()
        val list = mutableListOf<ShareItem>()

        for (i in 0 until 2) {
            val item = ShareItem()
            item.setImageResource(R.drawable.raw_share_weixin)
            item.title = "微信好友"
            item.shareType = SHARE_MEDIA.WEIXIN
            when (i) {
                0 -> {

                }
                1 -> {
                    item.setImageResource(R.drawable.share_weixin_circle)
                    item.title = "朋友圈"
                    item.shareType = SHARE_MEDIA.WEIXIN_CIRCLE
                }
            }
            list.add(item)
        }
        mAdapter.setList(list)
        binding.recyclerView.adapter = mAdapter

        shareUrl = arguments?.getString(SHARE_URL)
        shareType = arguments?.getInt(SHARE_TYPE) ?: SHARE_TYPE_TEXT
        shareTitle = arguments?.getString(SHARE_TITLE)
        shareDesc = arguments?.getString(SHARE_DESC)

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            dismissAllowingStateLoss()
            when (shareType) {
                SHARE_TYPE_TEXT -> {//文本
                    if (shareTitle.isNull()) {
                        o.i("分享文案为空")
                    } else {
                        ShareUtil.shareText(requireActivity(), item.shareType, shareTitle)
                    }
                }
                SHARE_TYPE_WEB -> {//网页
                    if (shareUrl.isNull()) {
                        o.i("分享网页地址为空")
                    } else {
                        ShareUtil.shareWeb(
                            requireActivity(),
                            item.shareType,
                            shareUrl,
                            shareTitle,
                            shareDesc
                        )
                    }
                }
                SHARE_TYPE_IMAGE -> {//图片
                    if (shareUrl.isNull()) {
                        o.i("分享图片地址为空")
                    } else {
                        ShareUtil.sharePic(requireActivity(), item.shareType, shareUrl)
                    }
                }
                SHARE_TYPE_VIDEO -> {//视频
                    if (shareUrl.isNull()) {
                        o.i("分享视频地址为空")
                    } else {
                        ShareUtil.shareVideo(
                            requireActivity(),
                            item.shareType,
                            shareUrl,
                            shareTitle,
                            shareDesc
                        )
                    }
                }
            }
        }

    }
}
