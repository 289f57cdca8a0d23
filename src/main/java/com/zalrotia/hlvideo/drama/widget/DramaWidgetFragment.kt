/*
 * Plays a drama's episodes as a vertically paging video list and reports playback to a
 * DramaWidgetListener. initView builds one VideoBean per episode from the bean passed through
 * newInstance. It then installs a ViewPagerLayoutManager with DramaVideoAdapter and reacts to page
 * callbacks: the first layout and unlocked page selections start the visible player through
 * autoPlayVideo, and released pages stop playback. mCurrentPosition is the shared 0-based page
 * state, and episode numbers sent to the listener are that value plus one. Player state changes
 * come back through jzvdStubListener, which keeps isPlaying and dramaBean.index in step.
 */
package com.zalrotia.hlvideo.drama.widget

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import cn.jzvd.Jzvd
import com.zalrotia.common.base.MBBaseFragment
import com.zalrotia.common.base.MBBaseViewModel
import com.zalrotia.common.databinding.HaoluFragmentDramaWidgetBinding
import com.zalrotia.common.video.jzvd.AliJzvdStd
import com.zalrotia.common.video.jzvd.BaseJzvdStd
import com.zalrotia.common.video.jzvd.OnViewPagerListener
import com.zalrotia.common.video.jzvd.ViewPagerLayoutManager
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.DramaBean
import com.zalrotia.hlvideo.bean.VideoBean
import com.zalrotia.hlvideo.ui.drama.adapter.DramaVideoAdapter
import com.xy.common.ext.debugLog

class DramaWidgetFragment :
    MBBaseFragment<HaoluFragmentDramaWidgetBinding, MBBaseViewModel>() {

    /**
     * Read from the fragment arguments in initView; its index field is overwritten with the
     * current episode number before start, pause and completion callbacks.
     */
    var dramaBean: DramaBean? = null
    private var dramaVideoAdapter: DramaVideoAdapter? = null
    private var viewPagerLayoutManager: ViewPagerLayoutManager? = null
    /**
     * Page treated as active; updated on every page selection, even when that episode is locked,
     * and when currentDramaIndex is set without a block.
     */
    var mCurrentPosition = 0

    /**
     * Kept by jzvdStubListener: true on preparing, playing and progress, false on pause and error;
     * completion leaves it unchanged.
     */
    var isPlaying = false
    var mWidgetListener: DramaWidgetListener? = null

    // Episode numbers are 1-based, pager positions 0-based
    var currentDramaIndex: Int
        get() = mCurrentPosition + 1
        set(index) {
            // The lock check uses index + 1, so setting 2 asks about episode 3; when blocked, the
            // pager does not move and only the ad flow runs.
            if (mWidgetListener?.isNeedBlock(dramaBean, index + 1) == true) {
                mWidgetListener?.showAdIfNeeded(dramaBean, index + 1)
            } else {
                // Negative values clamp to 0, so setting -1 scrolls to the first page and stores
                // position 0.
                viewPagerLayoutManager?.scrollToPosition(index.coerceAtLeast(0))
                mCurrentPosition = index.coerceAtLeast(0)
            }
        }


    companion object {
        /**
         * The key written here must match the one initView reads; without arguments initView gets
         * a null bean and builds no pages.
         */
        fun newInstance(dramaBean: DramaBean): DramaWidgetFragment {
            val args = Bundle()
            args.putParcelable("dramaBean", dramaBean)
            val fragment = DramaWidgetFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun initView() {
        dramaBean = arguments?.getParcelable<DramaBean>("dramaBean")
        val mList = ArrayList<VideoBean>()
        // A null bean or total gives zero iterations and an empty adapter list; each episode gets
        // one of three fixed video and cover pairs chosen by index % 3, so indices 0, 3 and 6
        // share the first pair.
        for (index in 0 until (dramaBean?.total ?: 0)) {
            when (index % 3) {
                0 -> {
                    val videoBean = VideoBean()
                    videoBean.videoUrl =
                        "https://media-a.example/img_dev/dev/admin/file/202307/20230707161805651.mp4"
                    videoBean.coverImgUrl =
                        "https://media-a.example/img_dev/dev/admin/image202307/20230707162018657.png?width=256&height=256"
                    mList.add(videoBean)
                }
                1 -> {
                    val videoBean = VideoBean()
                    videoBean.videoUrl =
                        "https://media-a.example/img_dev/dev/admin/file/202307/20230707163342910.mp4"
                    videoBean.coverImgUrl =
                        "https://media-a.example/img_dev/image/202306/20230627174114732.webp"
                    mList.add(videoBean)
                }
                else -> {
                    val videoBean = VideoBean()
                    videoBean.videoUrl =
                        "https://media-a.example/img_dev/dev/admin/file/202307/20230707163316042.mp4"
                    videoBean.coverImgUrl =
                        "https://media-b.example/assets_dev/image/202306/20230627164125359.webp"
                    mList.add(videoBean)
                }
            }

        }

        viewPagerLayoutManager = ViewPagerLayoutManager(requireContext(), OrientationHelper.VERTICAL)
        binding.recyclerView.layoutManager = viewPagerLayoutManager
        dramaVideoAdapter = DramaVideoAdapter().apply {
            setList(mList)
        }
        binding.recyclerView.adapter = dramaVideoAdapter
        viewPagerLayoutManager?.setOnViewPagerListener(object : OnViewPagerListener{
            // Fires once the first page is laid out, which starts playback without any selection
            // event.
            override fun onInitComplete(view: View) {
                autoPlayVideo()
            }

            override fun onPageRelease(view: View, isNext: Boolean, position: Int) {
                // Only the page the fragment considers current stops playback here and notifies a
                // pause.
                if (mCurrentPosition == position) {
                    Jzvd.releaseAllVideos()
                    mWidgetListener?.onVideoPlayPause(dramaBean)
                }
                val jzVideo: Jzvd? = view.findViewById(R.id.jzVideo)
                // Also stops playback when the released page's player holds the URL of the
                // globally current player, unless that player is fullscreen, so a fullscreen video
                // keeps playing while its page leaves.
                if (jzVideo != null && Jzvd.CURRENT_JZVD != null
                    && jzVideo.jzDataSource?.containsTheUrl(
                        Jzvd.CURRENT_JZVD.jzDataSource.currentUrl
                    ) == true
                ) {
                    val currentJzvd: Jzvd? = Jzvd.CURRENT_JZVD
                    if (currentJzvd != null && currentJzvd.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos()
                        mWidgetListener?.onVideoPlayPause(dramaBean)
                    }
                }
            }

            override fun onPageSelected(
                view: View,
                position: Int,
                isBottom: Boolean
            ) {
                // Reselecting the same page returns early so the running video is not restarted.
                if (mCurrentPosition == position) {
                    return
                }
                // Stored before the lock check, so a locked page still becomes the current
                // position.
                mCurrentPosition = position
                val espisodeNum = position + 1
                // A locked episode goes through the ad flow instead of playing
                if (mWidgetListener?.isNeedBlock(
                        dramaBean,
                        espisodeNum
                    ) == true
                ) {
                    mWidgetListener?.showAdIfNeeded(dramaBean, espisodeNum)
                } else {
                    // The index is set before notifying so the listener reads the newly selected
                    // episode number.
                    dramaBean?.index = espisodeNum
                    mWidgetListener?.onVideoPlayStart(dramaBean)
                    autoPlayVideo()
                }
            }

        })
    }


    private fun autoPlayVideo() {
        // Plays the first attached child of the list; with no child, as with an empty episode
        // list, nothing happens.
        if (binding.recyclerView.getChildAt(0) == null) {
            return
        }
        // Safe calls skip the remaining steps when the page has no view with this id.
        val jzVideo = binding.recyclerView.getChildAt(0).findViewById<AliJzvdStd>(R.id.jzVideo)
        jzVideo?.setLoopPlay(true)
        jzVideo?.startVideoAfterPreloading()
        // Attaching the stub listener routes this player's state changes through the fragment to
        // mWidgetListener.
        jzVideo?.setJzvdStubListener(jzvdStubListener)


    }

    /**
     * Translates player states into listener calls; every handler except onError and onProgress
     * first writes mCurrentPosition + 1 into dramaBean.index, so page 0 reports episode 1.
     */
    val jzvdStubListener: BaseJzvdStd.JzvdStubListener =
        object : BaseJzvdStd.JzvdStubListener {
            override fun onStatePlaying() {
                isPlaying = true
                dramaBean?.index = mCurrentPosition + 1
                mWidgetListener?.onVideoPlayStart(dramaBean)
            }

            override fun onStatePause() {
                isPlaying = false
                dramaBean?.index = mCurrentPosition + 1
                mWidgetListener?.onVideoPlayPause(dramaBean)
            }

            override fun onStatePreparingPlaying() {
                isPlaying = true
                dramaBean?.index = mCurrentPosition + 1
                mWidgetListener?.onVideoPlayStart(dramaBean)
            }

            override fun onError(what: Int, extra: String) {
                isPlaying = false
                mWidgetListener?.onVideoRequestFail(what, extra)
            }

            override fun onCompletion() {
                dramaBean?.index = mCurrentPosition + 1
                mWidgetListener?.onVideoPlayCompletion(dramaBean)
                // Completion reports onVideoPlayCompletion and then onVideoPlayOver.
                mWidgetListener?.onVideoPlayOver(dramaBean)
            }

            override fun onProgress(progress: Int, position: Long, duration: Long) {
                isPlaying = true
                // Sends the episode number and total duration; the progress and position arguments
                // are not passed on.
                mWidgetListener?.onVideoSeekTo(mCurrentPosition + 1, duration)
            }
        }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun getLayoutId(): Int {
        return R.layout.haolu_fragment_drama_widget
    }

    override fun getPageName(): String {
        return "\u64ad\u653e\u77ed\u5267\u8be6\u60c5"
    }

    override fun onPause() {
        super.onPause()
        // Stops any playing video when the fragment pauses; startPlay plays the first attached
        // page again.
        Jzvd.releaseAllVideos()
    }

    fun pausePlay() {
        // Stops playback but leaves mCurrentPosition as it is; isPlaying changes only if the
        // player reports a new state.
        debugLog("pausePlay", TAG)
        Jzvd.releaseAllVideos()
    }

    fun startPlay() {
        debugLog("startPlay", TAG)
        autoPlayVideo()
    }

}
