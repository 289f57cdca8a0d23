/*
 * Binds one premium-pack row. It shows the pack name with completed and total task counts, picks
 * colours and drawables by uiStyle, and fills one of two nested lists with the pack's videos. Work
 * that must wait for the host runs in coroutines on mLifeOwner's lifecycleScope started with
 * launchWhenResumed: exposure tracking of the first videos, and a one-time unlock animation. The
 * animation's played state is kept per pack key in DataStoreManager.unLockedPackListMap. Taps on b
 * go to requestAdCallBack, and taps on d or e call o.i with the pack name only when unlockFlag is
 * 0.
 */
package com.zalrotia.hlvideo.ui.vip.adapter

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.common.MyApplication
import com.xy.vest.ui.activity.BaseBindingItemBinder
import com.zalrotia.common.databinding.HaoluItemDramaListVipBinding
import com.zalrotia.common.manager.BusinessManager
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.UILayoutStyle
import com.zalrotia.hlvideo.bean.UserVideoPremiumPackList
import com.xy.xframework.extensions.setSingleClick
import f.k.a.o
import kotlinx.coroutines.delay
import org.libpag.PAGView

/**
 * mLifeOwner supplies the coroutine scope for every bind. requestAdCallBack gets true when b is
 * tapped, and when it is null the tap does nothing.
 */
class SuperVipDramaBinder(
    var mLifeOwner: LifecycleOwner,
    var requestAdCallBack: ((isRequest: Boolean) -> Unit)? = null,
) : BaseBindingItemBinder<UserVideoPremiumPackList, HaoluItemDramaListVipBinding>() {

    /**
     * A style of 2 shows d with DramaListDoubleAdapter and hides e. Any other value, including
     * unset ones, shows e with DramaListThirdAdapter and hides d, so exactly one nested list is
     * visible after each bind.
     */
    private fun setDramaListStyle(
        holderBinding: HaoluItemDramaListVipBinding,
        data: UserVideoPremiumPackList
    ) {
        if (data.style == 2) {
            holderBinding.e.isVisible = false
            holderBinding.d.isVisible = true
            holderBinding.d.adapter =
                DramaListDoubleAdapter(
                    data.unlockFlag, data.packName
                ).apply {
                    setList(data.videoList)
                }

            // 监听VideoList可见的item
            mLifeOwner.lifecycleScope.launchWhenResumed {
                // Only indexes 0 and 1 are reported. Setting isShow on the item means a later
                // rebind with the same item objects skips them, so playShow fires once per item.
                data.videoList?.forEachIndexed { index, dramaItem ->
                    if (index < 2 && !dramaItem.isShow) {
                        dramaItem.isShow = true
                        TrackUtil.playShow(
                            itemId = "2",
                            skitsId = dramaItem.videoId.toString(),
                            skitsName = dramaItem.videoTitle,
                            itemPosition = dramaItem.itemPosition,
                            sourceType = dramaItem.videoSourceCode,
                        )
                    }
                }
                // After a 500 ms pause, the whole nested list d is passed to listPlayShow under
                // the same id "2" used for playShow.
                delay(500)
                BusinessManager.listPlayShow("2", holderBinding.d)
            }
        } else {
            holderBinding.e.isVisible = true
            holderBinding.d.isVisible = false
            holderBinding.e.adapter =
                DramaListThirdAdapter(data.unlockFlag, data.packName).apply {
                    setList(data.videoList)
                }
            // 监听VideoList可见的item
            mLifeOwner.lifecycleScope.launchWhenResumed {
                // Same as the double branch but for indexes 0 to 2. For example, with five videos
                // the first bind reports items 0, 1 and 2, and a rebind reports none.
                data.videoList?.forEachIndexed { index, dramaItem ->
                    if (index < 3 && !dramaItem.isShow) {
                        dramaItem.isShow = true
                        TrackUtil.playShow(
                            itemId = "2",
                            skitsId = dramaItem.videoId.toString(),
                            skitsName = dramaItem.videoTitle,
                            itemPosition = dramaItem.itemPosition,
                            sourceType = dramaItem.videoSourceCode,
                        )
                    }
                }
                delay(500)
                BusinessManager.listPlayShow("2", holderBinding.e)
            }
        }

    }


    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun convert(
        holder: BaseDataBindingHolder<HaoluItemDramaListVipBinding>,
        item: UserVideoPremiumPackList
    ) {

        DataBindingUtil.bind<HaoluItemDramaListVipBinding>(holder.itemView)?.apply {
            // For example, packName "A" with 2 of 5 tasks done gives "A (2/5)".
            f.text = "${item.packName} (${item.userCompletedTaskNum}/${item.taskNum})"
            // 解锁按钮动画播放和隐藏逻辑处理
            if (item.unlockFlag == 1) {
                // The key joins id and videoDataIds with "&", for example id 7 and "1,2" give
                // "7&1,2". A missing or blank entry means the animation has not played for this
                // pack.
                val packKey = "${item.id}&${item.videoDataIds}"
                if (DataStoreManager.unLockedPackListMap[packKey].isNullOrBlank()) {
                    mLifeOwner.lifecycleScope.launchWhenResumed {
                        delay(500)
                        c.isVisible = true
                        c.play()
                        // The listener hides c again when the animation ends or is cancelled, so c
                        // is only visible while playing.
                        c.addListener(object : PAGView.PAGViewListener {
                            override fun onAnimationStart(view: PAGView?) {

                            }

                            override fun onAnimationEnd(view: PAGView?) {
                                c.isVisible = false
                            }

                            override fun onAnimationCancel(view: PAGView?) {
                                c.isVisible = false
                            }

                            override fun onAnimationRepeat(view: PAGView?) {

                            }

                            override fun onAnimationUpdate(view: PAGView?) {

                            }

                        })
                        // The map is read, updated and assigned back through the property. The
                        // next bind with this key then finds a non-blank value and skips the
                        // animation.
                        val tempList = DataStoreManager.unLockedPackListMap
                        tempList[packKey] = "unLockedPack"
                        DataStoreManager.unLockedPackListMap = tempList
                    }
                }
                // For unlocked packs b is always hidden, whatever adUnlockButtonFlag holds.
                b.isVisible = false
            } else {
                // 是否显示广告解锁按钮
                b.isVisible = item.adUnlockButtonFlag == 1
            }

            // Each style sets the text colour of f, the image of b and the background of a. Every
            // branch, including the default, ends in setDramaListStyle, so the nested list is
            // filled for any uiStyle.
            when (item.uiStyle) {
                UILayoutStyle.UI_STYLE_SECOND -> {
                    f.setTextColor(MyApplication.instance.resources.getColor(R.color.color_f0ffff))
                    b.setImageResource(R.drawable.btn_second)
                    a.setBackgroundResource(R.drawable.bg_item_second)
                    setDramaListStyle(this, item)
                }

                UILayoutStyle.UI_STYLE_THIRD -> {
                    f.setTextColor(MyApplication.instance.resources.getColor(R.color.color_ebe6ff))
                    b.setImageResource(R.drawable.btn_third)
                    a.setBackgroundResource(R.drawable.bg_item_third)
                    setDramaListStyle(this, item)
                }

                else -> {
                    f.setTextColor(MyApplication.instance.resources.getColor(R.color.color_ffebdb))
                    b.setImageResource(R.drawable.btn_first)
                    a.setBackgroundResource(R.drawable.bg_item_first)
                    setDramaListStyle(this, item)
                }
            }
            // The 1000 argument is passed to setSingleClick, and the callback always receives
            // true.
            b.setSingleClick(1000) {
                requestAdCallBack?.invoke(true)
            }
            // The handlers are attached only when unlockFlag is exactly 0, so other values leave d
            // and e without these handlers from this bind.
            if (item.unlockFlag == 0) {
                d.setSingleClick {
                    o.i(item.packName)
                }
                e.setSingleClick {
                    o.i(item.packName)
                }
            }
        }


    }

    /**
     * The layout is inflated from haolu_item_drama_list_vip, whose binding class is
     * HaoluItemDramaListVipBinding.
     */
    override fun getLayoutId(): Int = R.layout.haolu_item_drama_list_vip


}
