package com.zalrotia.xadv4.utils

import android.view.View
import android.view.ViewGroup

object ViewUtil {
    /**
     * 从父布局移除
     */
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
