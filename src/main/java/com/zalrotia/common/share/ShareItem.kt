package com.zalrotia.common.share

import android.graphics.drawable.Drawable
import com.zalrotia.common.base.RawDrawableSetter
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 描述　: 分享Item
 */
class ShareItem : RawDrawableSetter {
    var resId = 0
    var resDrawable : Drawable? = null
    var title = "名称"
    var shareType = SHARE_MEDIA.WEIXIN

    override fun setImageDrawable(drawable: Drawable?) {
        resDrawable = drawable
    }

    override fun setImageResource(id: Int) {
        resId = id
    }
}
