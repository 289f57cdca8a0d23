/*
 * Runs a quiz-mode short-video feed from the DPSdk draw widget and passes its events to a
 * QuizWidgetListener. initQuizWidget builds the widget with one callback object. Those callbacks
 * keep isPlaying up to date, keep one QuizBean per video group in mQuizMap and choose the current
 * mQuizBean when the page changes. Lifecycle methods pass through to the widget and its fragment.
 * startPlay and pausePlay use isPlaying to decide whether the activity click should run. Before
 * initQuizWidget, dpWidget is null, so every widget call does nothing.
 */
package com.zalrotia.hlvideo.drama.widget.quiz

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPPageState
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPQuizHandler
import com.bytedance.sdk.dp.IDPWidget
import com.zalrotia.hlvideo.bean.QuizBean
import com.cyvozo.ext.performClick

class CSJQuizWidget : IQuizWidget {

    val TAG = "CSJQuizWidget"
    /**
     * Stays null until initQuizWidget runs, and every use goes through a safe call, so methods
     * called earlier return quietly.
     */
    private var dpWidget: IDPWidget? = null
    @Volatile
    override var isPlaying: Boolean = false
    private var mQuizWidgetListener: QuizWidgetListener? = null
    override var mActivity: AppCompatActivity? = null
    override var mQuizBean: QuizBean? = null
    /**
     * Changes only in the two-argument onDPPageChange and stays 0 until the first page change.
     */
    override var currentPageIndex = 0
    /**
     * Keyed by the string form of group_id, so a map without that key files its quiz under "null";
     * entries are never removed.
     */
    private val mQuizMap = mutableMapOf<String, QuizBean>()

    override fun initQuizWidget(
        activity: AppCompatActivity,
        quizBean: QuizBean?,
        listener: QuizWidgetListener?
    ): Unit {
        mActivity = activity
        mQuizWidgetListener = listener
        // Callbacks not forwarded below are only logged.
        dpWidget = DPSdk.factory().createDraw(DPWidgetDrawParams.obtain()
            .adOffset(0)
            .quizMode(1) // 1 透出答题或0不透出答题
            .showGuide(false) // 不显示引导
            .hideClose(true, null)
            .listener(object : IDPDrawListener() {
                override fun onDPRefreshFinish() {
                    Log.d(TAG, "onDPRefreshFinish")
                    mQuizWidgetListener?.onDPRefreshFinish()
                }

                override fun onDPClose() {
                    Log.d(TAG, "onDPClose")
                    isPlaying = false
                    mQuizWidgetListener?.onPageClose()
                }

                override fun onDPVideoCompletion(map: Map<String?, Any?>) {
                    isPlaying = false
                    Log.d(TAG, "onDPVideoCompletion map = $map")
                    mQuizWidgetListener?.onVideoPlayCompletion(map)
                }

                override fun onDPVideoOver(map: Map<String?, Any?>) {
                    isPlaying = false
                    Log.d(TAG, "onDPVideoOver map = $map")
                    mQuizWidgetListener?.onVideoPlayOver(map)
                }

                override fun onDPVideoPlay(map: Map<String?, Any?>) {
                    isPlaying = true
                    Log.d(TAG, "onDPVideoPlay map = $map")
                    mQuizWidgetListener?.onVideoPlayStart(map)
                }

                override fun onDPVideoPause(map: Map<String?, Any?>) {
                    isPlaying = false
                    Log.d(TAG, "onDPVideoPause map = $map")
                    mQuizWidgetListener?.onVideoPlayPause(map)
                }

                override fun onDPVideoContinue(map: Map<String?, Any?>) {
                    isPlaying = true
                    Log.d(TAG, "onDPVideoContinue map = $map")
                    mQuizWidgetListener?.onVideoPlayContinue(map)
                }

                // The one-argument overload only logs; page tracking happens in the overload that
                // also takes a map.
                override fun onDPPageChange(position: Int) {
                    Log.d(TAG, "onDPPageChange: $position")
                }

                override fun onDPRequestStart(map: Map<String, Any>?) {
                    Log.d(TAG, "onDPRequestStart")
                }

                // Each returned item is logged by index and nothing is stored.
                override fun onDPRequestSuccess(list: List<Map<String, Any>>) {
                    val size = list.size
                    for (i in 0..<size) {
                        Log.d(TAG, "onDPRequestSuccess i = $i, map = " + list.get(i).toString())
                    }
                }

                override fun onDPRequestFail(code: Int, msg: String, map: Map<String?, Any?>?) {
                    Log.d(TAG, "onDPRequestFail  code = $code, msg = $msg, map = $map")
                    isPlaying = false
                    mQuizWidgetListener?.onVideoRequestFail(code, msg, map)
                }

                override fun onQuizBindData(
                    view: View,
                    options: List<String>,
                    answer: Int,
                    lastAnswer: Int,
                    quizHandler: IDPQuizHandler,
                    map: Map<String, Any>
                ) {
                    super.onQuizBindData(view, options, answer, lastAnswer, quizHandler, map)
                    Log.d(
                        TAG,
                        "onQuizBindData: options:" + options + ", answer = " + answer + ", last answer = " + lastAnswer + ", isCap = " + map["is_cap"] + ", map = " + map
                    )
                    // The same group_id string is used as the key in onDPPageChange, so a page
                    // change can find the bean built here.
                    val id = map["group_id"].toString()
                    // A group that binds again updates the same object, so a mQuizBean that
                    // already points to it sees the new data.
                    val quizBeanTemp = mQuizMap[id] ?: QuizBean().also {
                        mQuizMap[id] = it
                    }
                    quizBeanTemp.id = id
                    // An index outside the options leaves name as it was; for example, with 3
                    // options an answer of 3 or -1 keeps the previous name.
                    if (answer < options.size && answer >= 0) {
                        quizBeanTemp.name = options[answer]
                    }
                    quizBeanTemp.answer = answer
                    quizBeanTemp.lastAnswer = lastAnswer
                    // The options list and map are copied into new mutable collections rather than
                    // shared with the SDK.
                    quizBeanTemp.optionsList = options.toMutableList()
                    quizBeanTemp.map = map.toMutableMap()
                    quizBeanTemp.view = view
                    // Stores the chosen index as lastAnswer before passing it to the SDK handler,
                    // so the cached bean shows the user's choice when its page comes back.
                    var quizHandlerTemp = object : IQuizHandler {
                        override fun reportResult(answerIndex: Int) {
                            quizBeanTemp.lastAnswer = answerIndex
                            quizHandler.reportResult(answerIndex)
                        }
                    }
                    quizBeanTemp.quizHandler = quizHandlerTemp
                    // Only the first bound quiz becomes current here; later binds, which may
                    // belong to other pages, change mQuizBean only through onDPPageChange.
                    if (mQuizBean == null) {
                        mQuizBean = quizBeanTemp
                    }
                    mQuizWidgetListener?.onQuizBindData(
                        view,
                        quizBeanTemp,
                        quizHandlerTemp,
                        HashMap<String?, Any?>(map)
                    )
                }

                // Takes the position from the SDK and passes the listener whichever bean is
                // current afterwards.
                override fun onDPPageChange(position: Int, map: Map<String, Any>) {
                    currentPageIndex = position
                    val parames = linkedMapOf<String, Any?>()
                    parames.putAll(map)
                    val id = map["group_id"].toString()
                    // If the new page's group has not been bound yet, the previous mQuizBean is
                    // kept; for example, if page 2 shows before its onQuizBindData, the listener
                    // gets page 1's bean with position 2.
                    if (mQuizMap[id] != null) {
                        mQuizBean = mQuizMap[id]
                    }
                    Log.d(
                        TAG,
                        "onDPPageChange: $position, map = $parames, id = ${mQuizBean?.id}, name = ${mQuizBean?.name}, answer = ${mQuizBean?.answer}, lastAnswer = ${mQuizBean?.lastAnswer}, optionsList = ${mQuizBean?.optionsList}, view = ${mQuizBean?.view}"
                    )
                    mQuizWidgetListener?.onDPPageChange(position, mQuizBean)
                }

                override fun onDPReportResult(isSucceed: Boolean, map: Map<String, Any?>) {
                    Log.d(TAG, "onDPReportResult isSucceed = $isSucceed, map = $map")
                }

                override fun onCreateQuizView(container: ViewGroup): View? {
                    Log.d(TAG, "onCreateQuizView")
                    // Returns null when no listener is set.
                    return mQuizWidgetListener?.onCreateQuizView(container)
                }

                override fun onDPClickAuthorName(map: Map<String, Any?>) {
                    Log.d(TAG, "onDPClickAuthorName map = $map")
                }

                override fun onDPClickAvatar(map: Map<String, Any?>) {
                    Log.d(TAG, "onDPClickAvatar map = $map")
                }

                override fun onDPClickLike(isLike: Boolean, map: Map<String, Any?>) {
                    Log.d(TAG, "onDPClickLike isLike = $isLike, map = $map")
                }

                override fun onDPClickComment(map: Map<String, Any?>) {
                    Log.d(TAG, "onDPClickComment map = $map")
                }

                override fun onDPClickShare(map: Map<String, Any?>) {
                    Log.d(TAG, "onDPClickShare map = $map")
                }

                override fun onDPReportResult(isSucceed: Boolean) {
                    Log.d(TAG, "onDPReportResult isSucceed = $isSucceed")
                }

                override fun onDPPageStateChanged(pageState: DPPageState) {
                    Log.d(TAG, "onDPPageStateChanged pageState = $pageState")
                }
            }))
    }

    //页面跳转前一定记得暂停视频，回来后继续播放
    override fun onPause() {
        try {
            // Pauses the fragment, clears its visibility hint and then pauses the widget; an
            // exception is printed and swallowed, so a failure skips the steps after it.
            getFragment()?.onPause()
            //告诉宿主Fragment，让他调用onPause
            getFragment()?.setUserVisibleHint(false)
            dpWidget?.pauseForWatchTogether()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //页面返回后记得继续播放
    override fun onResume() {
        try {
            // Mirrors onPause in the same order, with the same swallowed-exception behaviour.
            getFragment()?.onResume()
            //告诉宿主Fragment，让他调用onResume
            getFragment()?.setUserVisibleHint(true)
            dpWidget?.resumeForWatchTogether()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy: isPlaying=${isPlaying},")
        // isPlaying is cleared here directly instead of through a callback.
        dpWidget?.destroy()
        isPlaying = false
    }

    /**
     * 刷新视频
     */
    override fun refresh() {
        dpWidget?.refresh()
    }

    override fun setCurrentPage(page: Int) {
        dpWidget?.setCurrentPage(page)
    }

    override fun startPlay() {
        try {
            Log.d(TAG, "startPlay1: isPlaying=${isPlaying}")
            // startPlay and pausePlay both make the same performClick call; the isPlaying check
            // decides which one may call it, so a second startPlay while playing does nothing.
            if (isPlaying) {
                return
            }
            mActivity?.performClick()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun pausePlay() {
        try {
            Log.d(TAG, "pausePlay1: isPlaying=${isPlaying}")
            // Returns without clicking when nothing is playing, so a pause request does not
            // trigger the shared click.
            if (!isPlaying) {
                return
            }
            mActivity?.performClick()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getFragment(): Fragment? {
        // Null before initQuizWidget.
        return dpWidget?.fragment
    }

    override fun onBackPressed(): Boolean {
        // Returns true when no widget exists yet.
        return dpWidget?.canBackPress() ?: true
    }
}
