/*
 * Passes a RecyclerView's scroll state to an optional callback: true once the list is idle, false
 * while it is dragged or settling.
 */
package com.cyvozo.base

import androidx.recyclerview.widget.RecyclerView

class XThemeBaseActivityScrollFloatViewClosure2(private val scrollBlock: ((enable:Boolean)->Unit)?): RecyclerView.OnScrollListener (){
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when(newState){
            RecyclerView.SCROLL_STATE_IDLE->scrollBlock?.invoke(true)
            else->scrollBlock?.invoke(false)
        }
    }
}
