/*
 * Click handler that passes a fixed full-circle reward hint to o.i.
 */
package com.zalrotia.hlvideo.ui.shortvideo

import android.view.View

import f.k.a.o

object ShortVideoFragmentProcessCircleTaskClosure1x1x2 : (View) -> Unit {
    override fun invoke(it: View) {
        o.i("转满一圈即可领取奖励哦~")
    }
}
