package com.xy.vest.ui.tab

import com.xy.vest.bean.VestMemoBean

// Sort key that orders memos newest first
object VestMemoFragmentInitDataClosure2 : kotlin.Function1<VestMemoBean, Comparable<*>?> {
    override fun invoke(it: VestMemoBean): Comparable<*>? {
        // Negating lets an ascending sort put later times first: -200 sorts before -100.
        return -it.time
    }
}
