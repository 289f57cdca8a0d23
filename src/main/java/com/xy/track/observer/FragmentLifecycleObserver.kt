package com.xy.track.observer

import androidx.fragment.app.Fragment

/**
 * Fragment 的页面浏览事件: 已恢复、未隐藏且对用户可见时才算可见
 */
class FragmentLifecycleObserver(val fragment: Fragment, pageName: String?) : PageLifecycleObserver(pageName) {

    private var hidden = false

    private var visibleHint = true

    override fun isPageVisible() = !hidden && visibleHint

    /**
     * 视图重建时页面回到未隐藏状态
     */
    fun onCreateView() {
        hidden = false
    }

    fun onHiddenChanged(hidden: Boolean) {
        this.hidden = hidden
        updateVisible()
    }

    fun setUserVisibleHint(isVisibleToUser: Boolean) {
        visibleHint = isVisibleToUser
        updateVisible()
    }
}
