/*
 * Wraps a DramaWidgetFragment behind the IDramaWidget interface and holds the activity, container
 * view and drama it is given. initWidget must run first, since it stores these and creates the
 * fragment. Until the fragment is also added, playback and lifecycle calls do nothing, and the
 * index getter falls back to the drama's own index. Start and pause check the fragment's playing
 * state before they forward the call.
 */
package com.zalrotia.hlvideo.drama.widget

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import cn.jzvd.Jzvd
import com.zalrotia.hlvideo.bean.DramaBean

class VideoDramaWidget : IDramaWidget {
    val TAG = VideoDramaWidget::class.java.simpleName
    private var dramaWidgetFragment: DramaWidgetFragment? = null
    private var mActivity: AppCompatActivity? = null
    private var dramaContainer: View? = null
    private var dramaBean: DramaBean? = null
    override fun refresh() {
    }

    override val fragment: Fragment?
        get() = dramaWidgetFragment

    override fun getMActivity(): AppCompatActivity? {
        return mActivity
    }

    override fun getDramaContainer(): View? {
        return dramaContainer
    }

    override fun getDramaBean(): DramaBean? {
        return dramaBean
    }

    override fun setMActivity(mActivity: AppCompatActivity?) {
        this.mActivity = mActivity
    }

    override fun setDramaContainer(dramaContainer: View?) {
        this.dramaContainer = dramaContainer
    }

    override fun setDramaBean(dramaBean: DramaBean?) {
        this.dramaBean = dramaBean
    }

    /**
     * Run this after initWidget, or the fragment is null and the listener is not attached to it.
     * The episode list is still requested, but the callback passes it on only when it is
     * non-empty.
     */
    override fun setDramaListener(listener: DramaWidgetListener?) {
        dramaWidgetFragment?.mWidgetListener = listener
        requestEpisodeNumList(function = fun(list: List<Int>) {
            if (list.isNotEmpty()) {
                listener?.onVideoEpisodeNumList(list)
            }
        })
    }

    /**
     * Returns 1 when neither the fragment nor the drama gives an index.
     */
    override fun getCurrentDramaIndex(): Int {
        if (dramaWidgetFragment != null && dramaWidgetFragment!!.isAdded) {
            return dramaWidgetFragment?.currentDramaIndex ?: 1
        } else {
            return getDramaBean()?.index ?: 1
        }
    }

    /**
     * Takes a 1-based index and stores index - 1, so 3 becomes 2. Values of zero or below, or an
     * unadded fragment, are ignored.
     */
    override fun setCurrentDramaIndex(index: Int) {
        if (dramaWidgetFragment != null && dramaWidgetFragment!!.isAdded && index > 0) {
            dramaWidgetFragment?.currentDramaIndex = index - 1
        }
    }

    override fun initWidget(
        activity: AppCompatActivity,
        drama: DramaBean,
        containerView: View,
        callback: ((success: Boolean) -> Unit)?
    ) {
        setMActivity(activity)
        setDramaBean(drama)
        setDramaContainer(containerView)
        // The fragment is only created here, not attached. Calls guarded by isAdded stay no-ops
        // until it is added.
        dramaWidgetFragment = DramaWidgetFragment.newInstance(drama)
        // The callback always gets true.
        callback?.invoke(true)
    }

    override fun onResume() {
        if (dramaWidgetFragment != null && dramaWidgetFragment!!.isAdded) {
            dramaWidgetFragment?.onResume()
        }
    }

    override fun onPause() {
        if (dramaWidgetFragment != null && dramaWidgetFragment!!.isAdded) {
            dramaWidgetFragment?.onPause()
        }
    }

    override fun onDestroy() {
        // Releases every Jzvd player, not only this widget's.
        Jzvd.releaseAllVideos()
    }

    override fun onBackPressed(): Boolean {
        // Always reports the back press as handled.
        return true
    }

    override fun startPlay() {
        if (dramaWidgetFragment != null && dramaWidgetFragment!!.isAdded) {
            Log.d(TAG, "startPlay1: isPlaying=" + isPlaying())
            // Returning here keeps a second start from reaching the fragment.
            if (isPlaying()) {
                return
            }
            dramaWidgetFragment?.startPlay()
        }
    }

    override fun pausePlay() {
        if (dramaWidgetFragment != null && dramaWidgetFragment!!.isAdded) {
            Log.d(TAG, "pausePlay1: isPlaying=" + isPlaying())
            if (!isPlaying()) {
                return
            }
            dramaWidgetFragment?.pausePlay()
        }
    }

    /**
     * Only setPlaying writes this flag; isPlaying() reads the fragment's state instead.
     */
    @Volatile
    private var isPlaying = false

    override fun isPlaying(): Boolean {
        // Returns false while no fragment exists.
        return dramaWidgetFragment?.isPlaying ?: false
    }

    override fun setPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
    }

}
