/*
 * Shows quiz videos in a vertical RecyclerView that moves one page at a time through
 * ViewPagerLayoutManager, and reports item binding, answers and playback events to a
 * QuizWidgetListener. initView fills quizList with 20 generated items and connects
 * DramaVideoAdapter, whose item views are created and bound by the listener. It then registers the
 * page callbacks. autoPlayVideo always plays inside the RecyclerView's first attached child and
 * attaches jzvdStubListener, so player state changes update isPlaying and reach the listener.
 * mCurrentPosition is shared by the page callbacks and the progress report. If the listener is
 * still null when item views are created, getConvertView returns null.
 */
package com.zalrotia.hlvideo.drama.widget.quiz

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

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
import com.zalrotia.hlvideo.bean.QuizBean
import com.zalrotia.hlvideo.bean.VideoBean
import com.zalrotia.hlvideo.ui.drama.adapter.DramaVideoAdapter
import com.zalrotia.hlvideo.ui.drama.adapter.VideoAdapterListener
import com.xy.common.ext.debugLog

class QuizWidgetFragment :
    MBBaseFragment<HaoluFragmentDramaWidgetBinding, MBBaseViewModel>() {
    private var dramaVideoAdapter: DramaVideoAdapter? = null
    private var viewPagerLayoutManager: ViewPagerLayoutManager? = null
    /**
     * Backing list handed to the adapter, rebuilt on each initView.
     */
    private val quizList = ArrayList<QuizBean>()
    /**
     * Filled from the "quizBean" argument that newInstance stores.
     */
    var quizBean: QuizBean? = null
    var mQuizWidgetListener: QuizWidgetListener? = null

    /**
     * Index of the last selected page. It starts at 0, so a first onPageSelected for page 0
     * returns early and onInitComplete starts that page instead.
     */
    var mCurrentPosition = 0
    /**
     * Set true by progress, preparing and playing callbacks and false by pause and error. It is
     * not reset on completion or by releaseAllVideos. VideoQuizWidget reads it to skip redundant
     * start and pause calls.
     */
    var isPlaying = false
    private fun autoPlayVideo() {
        // Takes child 0 as the page to play. If no child is attached yet, nothing happens.
        val itemView = binding.recyclerView.getChildAt(0)
        if (itemView != null) {
            val video: AliJzvdStd? = itemView.findViewById(R.id.jzVideo)
            video?.setLoopPlay(true)
            video?.startVideoAfterPreloading()
            video?.setJzvdStubListener(jzvdStubListener)
        }
    }

    override fun initView() {
        quizBean = arguments?.getParcelable("quizBean")
        // Clearing first keeps a repeated initView from appending a second set of 20 items.
        quizList.clear()
        // 构造测试数据
        for (i in 0 until 20) {
            val drama: QuizBean
            // i % 3 picks one of three video and cover pairs: i = 0, 3 … 18 get the first, i = 1,
            // 4 … 19 the second, and i = 2, 5 … 17 the third. Each item gets two options prefixed
            // with its index, such as "4:" for i = 4.
            if (i % 3 == 0) {
                drama = QuizBean()
                drama.videoUrl =
                    "https://media-a.example/img_dev/dev/admin/file/202307/20230707161805651.mp4"
                drama.coverImgUrl =
                    "https://media-a.example/img_dev/dev/admin/image202307/20230707162018657.png?width=256&height=256"
                val options = ArrayList<String>()

                options.add(i.toString() + ":测试正常答案")

                options.add(i.toString() + ":测试错误答案")
                drama.optionsList = options
            } else if (i % 3 == 1) {
                drama = QuizBean()
                drama.videoUrl =
                    "https://media-a.example/img_dev/dev/admin/file/202307/20230707163342910.mp4"
                drama.coverImgUrl =
                    "https://media-a.example/img_dev/image/202306/20230627174114732.webp"
                val options = ArrayList<String>()

                options.add(i.toString() + ":测试正常答案")

                options.add(i.toString() + ":测试错误答案")
                drama.optionsList = options
            } else {
                drama = QuizBean()
                drama.videoUrl =
                    "https://media-a.example/img_dev/dev/admin/file/202307/20230707163316042.mp4"
                drama.coverImgUrl =
                    "https://media-b.example/img_dev/image/202306/20230627164125359.webp"
                val options = ArrayList<String>()

                options.add(i.toString() + ":测试正常答案")

                options.add(i.toString() + ":测试错误答案")
                drama.optionsList = options
            }
            quizList.add(drama)
        }
        viewPagerLayoutManager = ViewPagerLayoutManager(requireContext(), OrientationHelper.VERTICAL)
        binding.recyclerView.layoutManager = viewPagerLayoutManager
        val adapter = DramaVideoAdapter()
        adapter.setListener(object : VideoAdapterListener {
            // The item layout comes entirely from the listener.
            override fun getConvertView(container: ViewGroup): View? {
                return mQuizWidgetListener?.onCreateQuizView(container)
            }

            override fun onBindData(view: View, position: Int, data: VideoBean?) {
                // Looks up the item by adapter position. It is null when the item is not a
                // QuizBean.
                val quizBean: QuizBean? = dramaVideoAdapter?.getItem(position) as? QuizBean
                val args = ArrayList<String>()

                args.add("测试正常答案")

                args.add("测试错误答案")
                // The handler writes the chosen answer index into lastAnswer of the bound item.
                // The fragment passes no params.
                mQuizWidgetListener?.onQuizBindData(view,quizBean,object : IQuizHandler{
                    override fun reportResult(answerIndex: Int) {
                        quizBean?.lastAnswer = answerIndex
                    }
                },null)

            }
        })
        dramaVideoAdapter = adapter

        adapter.setList(quizList)
        binding.recyclerView.adapter = dramaVideoAdapter
        viewPagerLayoutManager?.setOnViewPagerListener(object : OnViewPagerListener {
            // Starts playback once the pager has laid out its first page.
            override fun onInitComplete(view: View) {
                autoPlayVideo()
            }

            override fun onPageRelease(view: View, isNext: Boolean, position: Int) {
                // Releasing the current page stops all players and reports a pause.
                if (mCurrentPosition == position) {
                    Jzvd.releaseAllVideos()
                    mQuizWidgetListener?.onVideoPlayPause(null)
                }
                val jzvd = view.findViewById<Jzvd>(R.id.jzVideo)
                // Also releases when the released view's player holds the URL now playing.
                // Full-screen playback is left running.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(
                        Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()
                    )
                ) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos()
                        mQuizWidgetListener?.onVideoPlayPause(null)
                    }
                }
            }

            override fun onPageSelected(
                view: View,
                position: Int,
                isBottom: Boolean
            ) {
                // Ignores reselection of the same page, so playback is not restarted.
                if (mCurrentPosition == position) return
                mCurrentPosition = position

                // Start is reported before the player starts. The player callbacks report it again
                // later.
                mQuizWidgetListener?.onVideoPlayStart(null)
                autoPlayVideo()
            }
        })
    }

    fun setCurrentPage(page: Int) {
        binding.recyclerView.scrollToPosition(page)
    }

    override fun onPause() {
        super.onPause()
        // Stops every player. Nothing in this fragment restarts playback on resume; startPlay
        // calls autoPlayVideo again.
        Jzvd.releaseAllVideos()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    val jzvdStubListener: BaseJzvdStd.JzvdStubListener = object : BaseJzvdStd.JzvdStubListener {
        override fun onProgress(progress: Int, position: Long, duration: Long) {
            isPlaying = true
            // Reports a one-based page number with the duration: page index 2 is reported as 3.
            // The progress and position values are not passed on.
            mQuizWidgetListener?.onVideoSeekTo(mCurrentPosition + 1, duration)
        }

        override fun onCompletion() {
            // Completion reports both events, completion first.
            mQuizWidgetListener?.onVideoPlayCompletion(null)
            mQuizWidgetListener?.onVideoPlayOver(null)
        }

        override fun onError(what: Int, extra: String) {
            isPlaying = false
            mQuizWidgetListener?.onVideoRequestFail(what, extra)
        }

        override fun onStatePreparingPlaying() {
            isPlaying = true
            mQuizWidgetListener?.onVideoPlayStart(null)
        }

        override fun onStatePause() {
            isPlaying = false
            mQuizWidgetListener?.onVideoPlayPause(null)
        }

        override fun onStatePlaying() {
            isPlaying = true
            mQuizWidgetListener?.onVideoPlayStart(null)
        }
    }

    fun pausePlay() {
        debugLog("pausePlay", TAG)
        // Releases every player instead of pausing one, so the next startPlay goes through
        // startVideoAfterPreloading again. isPlaying is not changed here.
        Jzvd.releaseAllVideos()
    }

    fun startPlay() {
        debugLog("startPlay", TAG)
        autoPlayVideo()
    }

    override fun getLayoutId(): Int {
        return R.layout.haolu_fragment_drama_widget
    }

    override fun getPageName(): String {
        return "猜歌短剧详情"
    }

    companion object {
        /**
         * Stores the bean under the same key that initView reads.
         */
        fun newInstance(quizBean: QuizBean?): QuizWidgetFragment {
            val args = Bundle()
            args.putParcelable("quizBean", quizBean)
            val fragment = QuizWidgetFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
